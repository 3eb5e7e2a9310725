/*
 * Chooses per-character width tables for the menu, instruction and number fonts to match the pixel
 * height of the loaded menu font image, and publishes them through static fields for other code to
 * read. loadFonts must run after Resources.pImgMenuFont holds an image, because it calls getHeight
 * on it and a null reference would throw NullPointerException. Each recognised height has its own
 * branch that allocates fresh width arrays and replaces the static references, so any old array
 * another holder still points at is left as it was. For heights 20, 95, 48 and 22 it also picks a
 * number-width table and sets the two gap values. For heights 26 and 40 it replaces only the menu
 * and instruction tables. A height matching no branch changes nothing, so the fields keep their
 * earlier values, which are null for the width tables if no earlier call matched.
 */
package sk.minotra.masterofsudokugame.tt;

public class FontDef {

    /**
     * Holds 102 short values in a fixed order. The 102-entry width tables built for heights 20 and
     * 95, and the height-48 instruction table, have the same length. That lets a single index
     * address both this array and those tables.
     */
    public static short[] caFontInstrChar = new short[]{65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 193, 192, 196, 197, 194, 195, 199, 268, 270, 201, 200, 203, 202, 282, 205, 204, 207, 206, 317, 327, 209, 211, 210, 214, 212, 213, 218, 217, 220, 219, 366, 221, 340, 344, 346, 352, 356, 381, 223, 36, 35, 38, 64, 92, 8364, 40, 41, 37, 176, 43, 61, 247, 126, 710, 46, 44, 58, 59, 34, 33, 63, 161, 191, 95, 45, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 32};
    /**
     * Holds the same 102 values as caFontInstrChar, but as a separate array object, so changing an
     * entry in one leaves the other untouched.
     */
    public static short[] caFontMenuChar = new short[]{65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 193, 192, 196, 197, 194, 195, 199, 268, 270, 201, 200, 203, 202, 282, 205, 204, 207, 206, 317, 327, 209, 211, 210, 214, 212, 213, 218, 217, 220, 219, 366, 221, 340, 344, 346, 352, 356, 381, 223, 36, 35, 38, 64, 92, 8364, 40, 41, 37, 176, 43, 61, 247, 126, 710, 46, 44, 58, 59, 34, 33, 63, 161, 191, 95, 45, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 32};
    /**
     * Holds nine values. The nine-entry _numbes, which the branches for heights 20, 95, 48 and 22
     * leave in iaFontNumberCharWidth, has the same length. The ten-entry _numbes2 and _numbes3
     * tables are one longer.
     */
    public static short[] caFontNumbersChar = new short[]{49, 50, 51, 52, 53, 54, 55, 56, 57};
    /**
     * Stays null until loadFonts runs with a recognised font height. After that it refers to
     * whichever instruction table the matching branch built, a new array on every call.
     */
    public static byte[] iaFontInstrCharWidth;
    /**
     * Stays null until a recognised height is loaded. Heights 95 and 48 build it one element at a
     * time, and every other branch builds it with an array literal.
     */
    public static byte[] iaFontMenuCharWidth;
    /**
     * Only the branches for heights 20, 95, 48 and 22 assign this field. Heights 26 and 40 leave
     * it null, or at the value an earlier call left.
     */
    public static byte[] iaFontNumberCharWidth;
    /**
     * Starts at 0. Height 48 sets it to 1, and heights 11, 14, 20, 95 and 22 set it to 0. Heights
     * 26 and 40 leave the value from an earlier call.
     */
    public static int iCharGap = 0;
    /**
     * Starts at 0. Each branch that assigns it (heights 11, 14, 20, 95, 48 and 22) sets it to 1.
     * Heights 26 and 40 leave it unchanged.
     */
    public static int iCharGapSmall = 0;
    public static int[] arr = {10, 13, 9, 10, 10, 11, 9, 9, 10, 10, 6, 9, 10, 8, 11, 10, 10, 10, 10, 10, 10, 9, 10, 10,
            10, 13, 10, 10, 10, 10, 10, 10, 10, 10, 10, 9, 9, 10, 9, 9, 9, 9, 9, 7, 7, 7, 7, 10, 10, 10, 10, 10, 10, 10,
            10, 10, 10, 10, 10, 10, 10, 10, 10, 9, 9, 10, 9, 9, 7, 10, 9, 8, 9, 7, 10, 9, 9, 9, 11, 12, 6, 6, 7, 7, 6,
            6, 5, 12, 6, 8, 8, 8, 8, 8, 8, 7, 6, 6, 6, 5, 6, 6, 10, 6, 8, 6, 8, 9, 7, 10, 7, 8, 9, 9, 8, 9, 9, 9, 9, 9};

    public static void loadNumberFont() {

    }

    // Picks the character width tables according to the height of the menu font image.
    public static void loadFonts() {
        // The image height alone decides which branch runs, so an image whose height is not listed
        // below leaves every field as it was. For example, a height of 12 would match no branch.
        int iFontHeight = Resources.pImgMenuFont.getHeight();

        // Heights are compared for exact equality, one branch at a time, and the first match wins.
        // Since each listed height appears only once, at most one branch runs per call.
        if (iFontHeight == 11) {
            // The literal builds a new array on each call. Its length differs from the 102 values
            // in caFontMenuChar, so this table is not laid out one-to-one with that array.
            iaFontMenuCharWidth = new byte[]{9, 13, 8, 8, 8, 8, 7, 7, 8, 9, 3, 7, 8, 7, 10, 9, 8, 8, 9, 8, 8, 7, 8, 9,
                    11, 9, 9, 8, 9, 9, 9, 9, 10, 10, 8, 8, 8, 7, 7, 7, 7, 3, 3, 4, 4, 7, 9, 9, 8, 8, 8, 9, 9, 8, 8, 8,
                    8, 8, 9, 9, 8, 8, 8, 7, 8, 14, 9, 12, 7, 7, 8, 8, 6, 6, 7, 8, 3, 6, 7, 7, 9, 8, 8, 7, 8, 7, 8, 6, 7,
                    8, 9, 8, 9, 7, 9, 9, 9, 9, 8, 8, 7, 7, 7, 7, 7, 6, 6, 3, 4, 3, 3, 7, 8, 8, 8, 7, 8, 8, 8, 7, 7, 7,
                    8, 8, 9, 7, 8, 7, 7, 7, 7, 14, 7, 9, 6, 8, 4, 4, 4, 4, 3, 4, 3, 3, 5, 3, 8, 3, 7, 5, 8, 4, 7, 7, 7,
                    7, 7, 8, 8, 8, 3, 7, 5, 5, 6, 4, 6, 5, 6, 9};
            // Identical to the height-14 instruction table except for the final entry, which is 3
            // here and 7 there.
            iaFontInstrCharWidth = new byte[]{7, 9, 4, 5, 5, 6, 5, 4, 5, 5, 1, 4, 5, 4, 7, 5, 5, 4, 5, 5, 4, 5, 5, 7, 9,
                    5, 5, 6, 7, 7, 7, 7, 7, 7, 5, 5, 5, 5, 5, 5, 5, 2, 2, 3, 3, 3, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5,
                    5, 5, 5, 4, 4, 5, 6, 4, 4, 7, 4, 4, 4, 4, 4, 3, 4, 4, 1, 2, 4, 1, 7, 4, 4, 4, 4, 3, 4, 3, 4, 5, 5,
                    4, 5, 3, 4, 4, 4, 4, 4, 4, 4, 4, 6, 4, 4, 4, 4, 2, 2, 3, 3, 3, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4,
                    5, 3, 3, 4, 4, 4, 4, 4, 6, 8, 3, 6, 5, 4, 5, 2, 1, 1, 1, 1, 3, 1, 5, 1, 4, 5, 4, 2, 4, 4, 5, 4, 4,
                    4, 4, 4, 1, 7, 3, 3, 3, 1, 5, 3, 4, 3};
            // This branch sets the small gap to 1 and the regular gap to 0. It does not touch
            // iaFontNumberCharWidth, so that field keeps its previous value.
            iCharGapSmall = 1;
            iCharGap = 0;
        } else if (iFontHeight == 14) {
            // A separate literal from the height-11 menu table, with larger entries at the same
            // positions. For example, position 1 is 17 here against 13 there.
            iaFontMenuCharWidth = new byte[]{12, 17, 10, 11, 11, 10, 10, 10, 10, 11, 4, 9, 11, 9, 14, 11, 11, 11, 12,
                    11, 10, 9, 11, 11, 13, 12, 12, 11, 12, 12, 12, 12, 12, 12, 11, 10, 11, 9, 9, 10, 9, 5, 5, 4, 4, 10,
                    12, 12, 12, 11, 12, 11, 11, 11, 11, 11, 10, 10, 12, 10, 10, 10, 10, 9, 10, 19, 11, 15, 10, 9, 10,
                    10, 8, 8, 9, 9, 4, 8, 10, 9, 12, 11, 10, 10, 10, 10, 10, 8, 9, 10, 12, 11, 12, 10, 11, 11, 11, 11,
                    11, 11, 9, 10, 10, 9, 9, 9, 8, 4, 5, 4, 4, 9, 10, 11, 10, 11, 10, 10, 10, 10, 9, 9, 10, 9, 12, 10,
                    10, 9, 9, 8, 10, 18, 8, 12, 8, 11, 5, 6, 6, 6, 4, 5, 4, 3, 7, 5, 10, 5, 10, 6, 10, 5, 11, 10, 10,
                    10, 10, 10, 11, 9, 3, 10, 7, 6, 8, 4, 7, 6, 7, 5};
            // Same entries as the height-11 instruction table up to the last one, which is 7 here
            // instead of 3.
            iaFontInstrCharWidth = new byte[]{7, 9, 4, 5, 5, 6, 5, 4, 5, 5, 1, 4, 5, 4, 7, 5, 5, 4, 5, 5, 4, 5, 5, 7, 9,
                    5, 5, 6, 7, 7, 7, 7, 7, 7, 5, 5, 5, 5, 5, 5, 5, 2, 2, 3, 3, 3, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5,
                    5, 5, 5, 4, 4, 5, 6, 4, 4, 7, 4, 4, 4, 4, 4, 3, 4, 4, 1, 2, 4, 1, 7, 4, 4, 4, 4, 3, 4, 3, 4, 5, 5,
                    4, 5, 3, 4, 4, 4, 4, 4, 4, 4, 4, 6, 4, 4, 4, 4, 2, 2, 3, 3, 3, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4,
                    5, 3, 3, 4, 4, 4, 4, 4, 6, 8, 3, 6, 5, 4, 5, 2, 1, 1, 1, 1, 3, 1, 5, 1, 4, 5, 4, 2, 4, 4, 5, 4, 4,
                    4, 4, 4, 1, 7, 3, 3, 3, 1, 5, 3, 4, 7};
            // Gap settings match the height-11 branch, and the number-width table is left
            // unchanged here as well.
            iCharGapSmall = 1;
            iCharGap = 0;
        } else if (iFontHeight == 20) {
            // Holds 102 entries, the same count as caFontInstrChar. The height-95 branch reuses
            // exactly these values for its instruction table.
            byte[] iaFontInstrCharWidth240 = new byte[]{14, 12, 11, 11, 10, 9, 12, 10, 4, 9, 11, 9, 14, 12, 12, 11, 14, 12, 11, 9,
                    12, 13, 17, 13, 13, 11, 13, 14, 13, 13, 13, 14, 11, 11, 11, 10, 9, 10, 10, 10, 5, 5, 5, 5, 10, 11,
                    11, 13, 13, 12, 13, 12, 11, 11, 12, 12, 11, 12, 12, 12, 11, 11, 10, 10, 11, 10, 9, 10, 11, 7, 12, 4,
                    4, 13, 6, 9, 9, 9, 8, 6, 3, 4, 3, 4, 6, 4, 10, 5, 10, 12, 5, 11, 7, 11, 11, 12, 11, 11, 10, 11, 10,
                    5};
            // Also holds 102 entries. Byte values up to 127 are stored as written, and the largest
            // entry here is 22.
            byte[] iaFontMenuCharWidth240 = new byte[]{18, 15, 15, 15, 12, 12, 16, 13, 5, 13, 14, 12, 20, 15, 17, 15, 16, 16, 15,
                    13, 15, 17, 22, 17, 17, 14, 17, 18, 17, 18, 18, 18, 15, 15, 15, 13, 13, 13, 13, 12, 6, 5, 7, 5, 12,
                    14, 15, 16, 17, 16, 17, 17, 15, 15, 15, 16, 16, 16, 16, 16, 15, 15, 13, 14, 15, 13, 12, 13, 14, 9,
                    15, 5, 5, 16, 7, 12, 11, 12, 11, 6, 4, 4, 4, 4, 8, 4, 14, 4, 13, 13, 6, 14, 8, 14, 14, 14, 14, 15,
                    14, 15, 15, 10};
            // Nine entries, the table that this branch finally stores in iaFontNumberCharWidth.
            byte[] _numbes = new byte[]{5, 9, 9, 10, 9, 10, 9, 9, 9};
            // Ten entries. The screen-width chain below chooses it for widths up to 208.
            byte[] _numbes2 = new byte[]{4, 7, 7, 8, 8, 8, 8, 8, 8, 1};
            // Ten entries. The screen-width chain chooses it for widths from 209 to 360.
            byte[] _numbes3 = new byte[]{6, 12, 13, 13, 13, 13, 12, 13, 12, 1};

            // The thresholds are tested in ascending order, so the first bound the width fits
            // under wins. For a width of 320: 320 <= 176 fails, 320 <= 208 fails and 320 <= 360
            // holds, which picks _numbes3. A width of 400 passes no bound and falls to _numbes.
            // The first two tests pick the same table, so both widths up to 176 and widths from
            // 177 to 208 give _numbes2.
            if (Resources.iScreenW <= 176)
                iaFontNumberCharWidth = _numbes2;
            else if (Resources.iScreenW <= 208)
                iaFontNumberCharWidth = _numbes2;

            else if (Resources.iScreenW <= 360)
                iaFontNumberCharWidth = _numbes3;
            else
                iaFontNumberCharWidth = _numbes;
            // Writes a fixed marker string to standard output each time this branch runs.
            System.out.println("tu som :D");
            // Stores the local array in the shared field. The local variable goes out of scope
            // when the branch ends, so this field is what keeps the table.
            iaFontMenuCharWidth = iaFontMenuCharWidth240;
            iaFontInstrCharWidth = iaFontInstrCharWidth240;

            // This is the last assignment to iaFontNumberCharWidth in this branch, so after the
            // call the field holds the nine-entry _numbes table whatever the screen width is.
            iaFontNumberCharWidth = _numbes;
            // Same gap settings as heights 11 and 14: regular gap 0, small gap 1.
            iCharGap = 0;
            iCharGapSmall = 1;
        } else if (iFontHeight == 95) {
            // Same 102 values as the height-20 instruction table, but built as a separate array.
            byte[] iaFontInstrCharWidth240 = new byte[]{14, 12, 11, 11, 10, 9, 12, 10, 4, 9, 11, 9, 14, 12, 12, 11, 14, 12, 11, 9,
                    12, 13, 17, 13, 13, 11, 13, 14, 13, 13, 13, 14, 11, 11, 11, 10, 9, 10, 10, 10, 5, 5, 5, 5, 10, 11,
                    11, 13, 13, 12, 13, 12, 11, 11, 12, 12, 11, 12, 12, 12, 11, 11, 10, 10, 11, 10, 9, 10, 11, 7, 12, 4,
                    4, 13, 6, 9, 9, 9, 8, 6, 3, 4, 3, 4, 6, 4, 10, 5, 10, 12, 5, 11, 7, 11, 11, 12, 11, 11, 10, 11, 10,
                    5};
            // Allocates 102 bytes, and the assignments below fill positions 0 through 100, so
            // position 101 keeps Java's default of 0. Every value stored fits in a byte, with 102
            // the largest. Any width above 127 would wrap to a negative number.
            byte[] iaFontMenuCharWidth240 = new byte[102];
            iaFontMenuCharWidth240[0] = 78;
            iaFontMenuCharWidth240[1] = 64;
            iaFontMenuCharWidth240[2] = 62;
            iaFontMenuCharWidth240[3] = 63;
            iaFontMenuCharWidth240[4] = 53;
            iaFontMenuCharWidth240[5] = 51;
            iaFontMenuCharWidth240[6] = 65;
            iaFontMenuCharWidth240[7] = 58;
            iaFontMenuCharWidth240[8] = 12;
            iaFontMenuCharWidth240[9] = 53;
            iaFontMenuCharWidth240[10] = 65;
            iaFontMenuCharWidth240[11] = 51;
            iaFontMenuCharWidth240[12] = 87;
            iaFontMenuCharWidth240[13] = 62;
            iaFontMenuCharWidth240[14] = 73;
            iaFontMenuCharWidth240[15] = 64;
            iaFontMenuCharWidth240[16] = 76;
            iaFontMenuCharWidth240[17] = 70;
            iaFontMenuCharWidth240[18] = 64;
            iaFontMenuCharWidth240[19] = 56;
            iaFontMenuCharWidth240[20] = 64;
            iaFontMenuCharWidth240[21] = 78;
            iaFontMenuCharWidth240[22] = 102;
            iaFontMenuCharWidth240[23] = 77;
            iaFontMenuCharWidth240[24] = 73;
            iaFontMenuCharWidth240[25] = 59;
            iaFontMenuCharWidth240[26] = 78;
            iaFontMenuCharWidth240[27] = 78;
            iaFontMenuCharWidth240[28] = 78;
            iaFontMenuCharWidth240[29] = 78;
            iaFontMenuCharWidth240[30] = 78;
            iaFontMenuCharWidth240[31] = 78;
            iaFontMenuCharWidth240[32] = 62;
            iaFontMenuCharWidth240[33] = 62;
            iaFontMenuCharWidth240[34] = 63;
            iaFontMenuCharWidth240[35] = 53;
            iaFontMenuCharWidth240[36] = 53;
            iaFontMenuCharWidth240[37] = 53;
            iaFontMenuCharWidth240[38] = 53;
            iaFontMenuCharWidth240[39] = 53;
            iaFontMenuCharWidth240[40] = 22;
            iaFontMenuCharWidth240[41] = 22;
            iaFontMenuCharWidth240[42] = 25;
            iaFontMenuCharWidth240[43] = 23;
            iaFontMenuCharWidth240[44] = 51;
            iaFontMenuCharWidth240[45] = 62;
            iaFontMenuCharWidth240[46] = 62;
            iaFontMenuCharWidth240[47] = 73;
            iaFontMenuCharWidth240[48] = 73;
            iaFontMenuCharWidth240[49] = 73;
            iaFontMenuCharWidth240[50] = 73;
            iaFontMenuCharWidth240[51] = 73;
            iaFontMenuCharWidth240[52] = 64;
            iaFontMenuCharWidth240[53] = 64;
            iaFontMenuCharWidth240[54] = 64;
            iaFontMenuCharWidth240[55] = 64;
            iaFontMenuCharWidth240[56] = 64;
            iaFontMenuCharWidth240[57] = 73;
            iaFontMenuCharWidth240[58] = 70;
            iaFontMenuCharWidth240[59] = 70;
            iaFontMenuCharWidth240[60] = 64;
            iaFontMenuCharWidth240[61] = 64;
            iaFontMenuCharWidth240[62] = 56;
            iaFontMenuCharWidth240[63] = 59;
            iaFontMenuCharWidth240[64] = 64;
            iaFontMenuCharWidth240[65] = 52;
            iaFontMenuCharWidth240[66] = 51;
            iaFontMenuCharWidth240[67] = 57;
            iaFontMenuCharWidth240[68] = 60;
            iaFontMenuCharWidth240[69] = 36;
            iaFontMenuCharWidth240[70] = 68;
            iaFontMenuCharWidth240[71] = 18;
            iaFontMenuCharWidth240[72] = 17;
            iaFontMenuCharWidth240[73] = 73;
            iaFontMenuCharWidth240[74] = 24;
            iaFontMenuCharWidth240[75] = 46;
            iaFontMenuCharWidth240[76] = 47;
            iaFontMenuCharWidth240[77] = 48;
            iaFontMenuCharWidth240[78] = 47;
            iaFontMenuCharWidth240[79] = 24;
            iaFontMenuCharWidth240[80] = 12;
            iaFontMenuCharWidth240[81] = 12;
            iaFontMenuCharWidth240[82] = 12;
            iaFontMenuCharWidth240[83] = 12;
            iaFontMenuCharWidth240[84] = 26;
            iaFontMenuCharWidth240[85] = 12;
            iaFontMenuCharWidth240[86] = 58;
            iaFontMenuCharWidth240[87] = 11;
            iaFontMenuCharWidth240[88] = 58;
            iaFontMenuCharWidth240[89] = 56;
            iaFontMenuCharWidth240[90] = 21;
            iaFontMenuCharWidth240[91] = 62;
            iaFontMenuCharWidth240[92] = 26;
            iaFontMenuCharWidth240[93] = 58;
            iaFontMenuCharWidth240[94] = 61;
            iaFontMenuCharWidth240[95] = 64;
            iaFontMenuCharWidth240[96] = 63;
            iaFontMenuCharWidth240[97] = 64;
            iaFontMenuCharWidth240[98] = 57;
            iaFontMenuCharWidth240[99] = 65;
            iaFontMenuCharWidth240[100] = 64;

            // Same three number tables as the height-20 branch, rebuilt as new arrays on each
            // call.
            byte[] _numbes = new byte[]{5, 9, 9, 10, 9, 10, 9, 9, 9};
            byte[] _numbes2 = new byte[]{4, 7, 7, 8, 8, 8, 8, 8, 8, 1};
            byte[] _numbes3 = new byte[]{6, 12, 13, 13, 13, 13, 12, 13, 12, 1};

            // Uses the same width thresholds as the height-20 branch. A width of 176 picks
            // _numbes2 and a width of 360 picks _numbes3.
            if (Resources.iScreenW <= 176)
                iaFontNumberCharWidth = _numbes2;
            else if (Resources.iScreenW <= 208)
                iaFontNumberCharWidth = _numbes2;

            else if (Resources.iScreenW <= 360)
                iaFontNumberCharWidth = _numbes3;
            else
                iaFontNumberCharWidth = _numbes;
            // Prints the same marker as the height-20 branch, so the output alone does not show
            // which of the two branches ran.
            System.out.println("tu som :D");
            iaFontMenuCharWidth = iaFontMenuCharWidth240;
            iaFontInstrCharWidth = iaFontInstrCharWidth240;

            // As in the height-20 branch, this final assignment leaves the nine-entry _numbes in
            // the field for every screen width.
            iaFontNumberCharWidth = _numbes;
            // Gap settings here are identical to the height-20 branch.
            iCharGap = 0;
            iCharGapSmall = 1;
        } else if (iFontHeight == 48) {
            // Holds 102 entries, matching the length of caFontInstrChar. Its first 101 values are
            // the same as the height-22 menu table.
            byte[] iaFontInstrCharWidth240 = new byte[]{26, 21, 20, 21, 18, 17, 22, 19, 5, 18, 21, 17, 28, 20, 24, 21, 25, 23, 22,
                    18, 22, 26, 33, 25, 25, 20, 26, 26, 26, 26, 26, 26, 21, 20, 21, 18, 18, 18, 18, 18, 9, 8, 10, 8, 17,
                    20, 21, 24, 24, 24, 24, 24, 21, 21, 21, 21, 22, 25, 23, 23, 21, 21, 19, 20, 21, 17, 17, 19, 20, 12,
                    23, 7, 6, 24, 9, 16, 16, 16, 16, 9, 5, 5, 5, 5, 10, 5, 19, 5, 20, 19, 8, 21, 9, 20, 20, 21, 21, 21,
                    19, 22, 21, 10};
            // Like the height-95 menu table, this allocates 102 bytes and fills positions 0
            // through 100, leaving position 101 at 0.
            byte[] iaFontMenuCharWidth240 = new byte[102];
            iaFontMenuCharWidth240[0] = 40;
            iaFontMenuCharWidth240[1] = 33;
            iaFontMenuCharWidth240[2] = 32;
            iaFontMenuCharWidth240[3] = 33;
            iaFontMenuCharWidth240[4] = 28;
            iaFontMenuCharWidth240[5] = 27;
            iaFontMenuCharWidth240[6] = 34;
            iaFontMenuCharWidth240[7] = 30;
            iaFontMenuCharWidth240[8] = 7;
            iaFontMenuCharWidth240[9] = 27;
            iaFontMenuCharWidth240[10] = 34;
            iaFontMenuCharWidth240[11] = 27;
            iaFontMenuCharWidth240[12] = 44;
            iaFontMenuCharWidth240[13] = 32;
            iaFontMenuCharWidth240[14] = 38;
            iaFontMenuCharWidth240[15] = 33;
            iaFontMenuCharWidth240[16] = 39;
            iaFontMenuCharWidth240[17] = 36;
            iaFontMenuCharWidth240[18] = 33;
            iaFontMenuCharWidth240[19] = 29;
            iaFontMenuCharWidth240[20] = 33;
            iaFontMenuCharWidth240[21] = 40;
            iaFontMenuCharWidth240[22] = 52;
            iaFontMenuCharWidth240[23] = 40;
            iaFontMenuCharWidth240[24] = 38;
            iaFontMenuCharWidth240[25] = 31;
            iaFontMenuCharWidth240[26] = 40;
            iaFontMenuCharWidth240[27] = 40;
            iaFontMenuCharWidth240[28] = 40;
            iaFontMenuCharWidth240[29] = 40;
            iaFontMenuCharWidth240[30] = 40;
            iaFontMenuCharWidth240[31] = 40;
            iaFontMenuCharWidth240[32] = 32;
            iaFontMenuCharWidth240[33] = 32;
            iaFontMenuCharWidth240[34] = 33;
            iaFontMenuCharWidth240[35] = 28;
            iaFontMenuCharWidth240[36] = 28;
            iaFontMenuCharWidth240[37] = 28;
            iaFontMenuCharWidth240[38] = 28;
            iaFontMenuCharWidth240[39] = 28;
            iaFontMenuCharWidth240[40] = 12;
            iaFontMenuCharWidth240[41] = 12;
            iaFontMenuCharWidth240[42] = 13;
            iaFontMenuCharWidth240[43] = 12;
            iaFontMenuCharWidth240[44] = 27;
            iaFontMenuCharWidth240[45] = 32;
            iaFontMenuCharWidth240[46] = 32;
            iaFontMenuCharWidth240[47] = 38;
            iaFontMenuCharWidth240[48] = 38;
            iaFontMenuCharWidth240[49] = 38;
            iaFontMenuCharWidth240[50] = 38;
            iaFontMenuCharWidth240[51] = 38;
            iaFontMenuCharWidth240[52] = 33;
            iaFontMenuCharWidth240[53] = 33;
            iaFontMenuCharWidth240[54] = 33;
            iaFontMenuCharWidth240[55] = 33;
            iaFontMenuCharWidth240[56] = 33;
            iaFontMenuCharWidth240[57] = 38;
            iaFontMenuCharWidth240[58] = 36;
            iaFontMenuCharWidth240[59] = 36;
            iaFontMenuCharWidth240[60] = 33;
            iaFontMenuCharWidth240[61] = 33;
            iaFontMenuCharWidth240[62] = 29;
            iaFontMenuCharWidth240[63] = 31;
            iaFontMenuCharWidth240[64] = 33;
            iaFontMenuCharWidth240[65] = 27;
            iaFontMenuCharWidth240[66] = 27;
            iaFontMenuCharWidth240[67] = 29;
            iaFontMenuCharWidth240[68] = 31;
            iaFontMenuCharWidth240[69] = 19;
            iaFontMenuCharWidth240[70] = 35;
            iaFontMenuCharWidth240[71] = 10;
            iaFontMenuCharWidth240[72] = 10;
            iaFontMenuCharWidth240[73] = 37;
            iaFontMenuCharWidth240[74] = 13;
            iaFontMenuCharWidth240[75] = 25;
            iaFontMenuCharWidth240[76] = 25;
            iaFontMenuCharWidth240[77] = 25;
            iaFontMenuCharWidth240[78] = 25;
            iaFontMenuCharWidth240[79] = 12;
            iaFontMenuCharWidth240[80] = 7;
            iaFontMenuCharWidth240[81] = 7;
            iaFontMenuCharWidth240[82] = 7;
            iaFontMenuCharWidth240[83] = 6;
            iaFontMenuCharWidth240[84] = 16;
            iaFontMenuCharWidth240[85] = 7;
            iaFontMenuCharWidth240[86] = 30;
            iaFontMenuCharWidth240[87] = 7;
            iaFontMenuCharWidth240[88] = 30;
            iaFontMenuCharWidth240[89] = 28;
            iaFontMenuCharWidth240[90] = 11;
            iaFontMenuCharWidth240[91] = 32;
            iaFontMenuCharWidth240[92] = 13;
            iaFontMenuCharWidth240[93] = 30;
            iaFontMenuCharWidth240[94] = 32;
            iaFontMenuCharWidth240[95] = 33;
            iaFontMenuCharWidth240[96] = 33;
            iaFontMenuCharWidth240[97] = 33;
            iaFontMenuCharWidth240[98] = 30;
            iaFontMenuCharWidth240[99] = 33;
            iaFontMenuCharWidth240[100] = 33;

            // Rebuilds the same three number tables used by heights 20 and 95.
            byte[] _numbes = new byte[]{5, 9, 9, 10, 9, 10, 9, 9, 9};
            byte[] _numbes2 = new byte[]{4, 7, 7, 8, 8, 8, 8, 8, 8, 1};
            byte[] _numbes3 = new byte[]{6, 12, 13, 13, 13, 13, 12, 13, 12, 1};

            // Uses the same screen-width thresholds as the height-20 and height-95 branches.
            if (Resources.iScreenW <= 176)
                iaFontNumberCharWidth = _numbes2;
            else if (Resources.iScreenW <= 208)
                iaFontNumberCharWidth = _numbes2;

            else if (Resources.iScreenW <= 360)
                iaFontNumberCharWidth = _numbes3;
            else
                iaFontNumberCharWidth = _numbes;
            System.out.println("tu som :D");
            iaFontMenuCharWidth = iaFontMenuCharWidth240;
            iaFontInstrCharWidth = iaFontInstrCharWidth240;

            // Final number-table assignment for this branch, so the field ends up holding _numbes.
            iaFontNumberCharWidth = _numbes;
            // This is the only branch that sets the regular gap to 1. Every other branch that
            // assigns the gap sets it to 0.
            iCharGap = 1;
            iCharGapSmall = 1;
        } else if (iFontHeight == 22) {
            // Holds 101 entries, the same values in the same order as the first 101 of the
            // height-48 instruction table but built as its own array.
            byte[] iaFontInstrCharWidth240 = new byte[]{19, 16, 16, 16, 13, 13, 16, 14, 4, 13, 16, 13, 21, 16, 18, 16, 18, 17, 16,
                    14, 16, 19, 24, 19, 18, 15, 19, 19, 19, 19, 19, 19, 15, 16, 16, 13, 14, 14, 14, 13, 6, 7, 7, 7, 13,
                    15, 16, 18, 18, 18, 18, 18, 17, 16, 17, 16, 16, 18, 17, 17, 16, 15, 15, 15, 15, 13, 13, 14, 15, 10,
                    17, 5, 6, 18, 7, 12, 12, 12, 12, 7, 4, 4, 5, 4, 8, 5, 14, 5, 14, 14, 6, 16, 8, 14, 15, 16, 16, 15,
                    14, 16, 16};
            // Holds the same values as the first 101 entries of the height-48 instruction table.
            byte[] iaFontMenuCharWidth240 = new byte[]{26, 21, 20, 21, 18, 17, 22, 19, 5, 18, 21, 17, 28, 20, 24, 21, 25, 23, 22,
                    18, 22, 26, 33, 25, 25, 20, 26, 26, 26, 26, 26, 26, 21, 20, 21, 18, 18, 18, 18, 18, 9, 8, 10, 8, 17,
                    20, 21, 24, 24, 24, 24, 24, 21, 21, 21, 21, 22, 25, 23, 23, 21, 21, 19, 20, 21, 17, 17, 19, 20, 12,
                    23, 7, 6, 24, 9, 16, 16, 16, 16, 9, 5, 5, 5, 5, 10, 5, 19, 5, 20, 19, 8, 21, 9, 20, 20, 21, 21, 21,
                    19, 22, 21};
            byte[] _numbes = new byte[]{5, 9, 9, 10, 9, 10, 9, 9, 9};
            byte[] _numbes2 = new byte[]{4, 7, 7, 8, 8, 8, 8, 8, 8, 1};
            byte[] _numbes3 = new byte[]{6, 12, 13, 13, 13, 13, 12, 13, 12, 1};
            // Nine entries. Only this branch offers this table.
            byte[] _numbes4 = new byte[]{7, 16, 17, 17, 17, 18, 15, 18, 17};

            // Adds a fourth test that the other branches lack, and it needs both conditions. A 480
            // by 640 screen fails the first three bounds and then passes the fourth, giving
            // _numbes4. A 480 by 800 screen fails the height check and falls through to _numbes. A
            // screen at most 360 wide never reaches the fourth test.
            if (Resources.iScreenW <= 176)
                iaFontNumberCharWidth = _numbes2;
            else if (Resources.iScreenW <= 208)
                iaFontNumberCharWidth = _numbes2;

            else if (Resources.iScreenW <= 360)
                iaFontNumberCharWidth = _numbes3;
            else if ((Resources.iScreenW <= 480 && Resources.iScreenH == 640))
                iaFontNumberCharWidth = _numbes4;
            else
                iaFontNumberCharWidth = _numbes;
            // Prints the same marker as the other branches that choose number widths.
            System.out.println("tu som :D");
            iaFontMenuCharWidth = iaFontMenuCharWidth240;
            iaFontInstrCharWidth = iaFontInstrCharWidth240;

            // Last write to iaFontNumberCharWidth in this branch, so after the call the field
            // holds the nine-entry _numbes table, not _numbes4 or any other chosen above.
            iaFontNumberCharWidth = _numbes;
            // Same gap pair as heights 11, 14, 20 and 95.
            iCharGap = 0;
            iCharGapSmall = 1;
        } else if (iFontHeight == 26) {
            // Writes the literal straight into the shared field with no local copy. This branch
            // assigns neither gap nor the number-width table, so those keep the values set by an
            // earlier call, or 0 and null on a first call.
            iaFontMenuCharWidth = new byte[]{21, 28, 17, 17, 18, 18, 15, 16, 17, 18, 7, 15, 18, 16, 23, 20, 19, 18, 19,
                    19, 17, 15, 18, 19, 23, 20, 21, 18, 21, 21, 21, 21, 21, 21, 18, 17, 19, 15, 15, 16, 16, 8, 7, 8, 8,
                    16, 20, 20, 19, 19, 19, 19, 19, 18, 17, 18, 18, 18, 21, 19, 18, 17, 17, 16, 18, 32, 19, 26, 15, 16,
                    17, 17, 15, 15, 16, 16, 6, 14, 16, 14, 21, 18, 17, 16, 17, 17, 16, 14, 16, 17, 21, 18, 19, 16, 19,
                    19, 19, 19, 19, 19, 16, 16, 17, 15, 15, 15, 14, 7, 8, 7, 8, 15, 18, 18, 18, 18, 18, 18, 17, 17, 16,
                    16, 16, 17, 19, 17, 17, 16, 16, 15, 16, 32, 13, 21, 14, 18, 9, 9, 9, 9, 6, 7, 6, 5, 12, 7, 16, 7,
                    16, 11, 18, 9, 17, 16, 16, 16, 17, 16, 18, 17, 6, 15, 11, 11, 14, 7, 12, 10, 13, 21};
            // Also assigned directly. Only the two width tables change for this height.
            iaFontInstrCharWidth = new byte[]{10, 13, 9, 9, 9, 12, 7, 7, 10, 9, 3, 6, 9, 7, 12, 10, 11, 8, 11, 9, 8, 9,
                    9, 10, 14, 9, 9, 9, 10, 10, 10, 10, 11, 10, 9, 9, 10, 8, 7, 7, 7, 4, 3, 5, 5, 7, 9, 9, 11, 11, 11,
                    11, 11, 9, 9, 9, 9, 9, 9, 9, 9, 8, 8, 8, 9, 8, 7, 12, 8, 7, 8, 8, 8, 6, 8, 8, 2, 4, 7, 3, 12, 8, 9,
                    9, 9, 5, 7, 5, 7, 8, 11, 9, 8, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12, 8, 8, 8, 8, 4, 4, 5, 5, 5, 8, 8, 9, 9,
                    9, 9, 9, 8, 8, 8, 8, 7, 8, 5, 6, 6, 7, 6, 7, 9, 10, 12, 5, 13, 9, 8, 8, 5, 2, 2, 2, 2, 5, 2, 6, 3,
                    6, 9, 8, 4, 7, 7, 8, 7, 7, 7, 7, 8, 2, 10, 4, 3, 5, 3, 7, 7, 8, 10};
        } else if (iFontHeight == 40) {

            // Allocates 170 bytes and assigns each position from 0 through 169, so no entry keeps
            // the default 0. That is more than the 102 values in caFontMenuChar, so this layout is
            // not parallel to it. The largest value is 48, well within the byte range.
            byte[] iaFontMenuCharWidth480 = new byte[170];
            iaFontMenuCharWidth480[0] = 31;
            iaFontMenuCharWidth480[1] = 43;
            iaFontMenuCharWidth480[2] = 27;
            iaFontMenuCharWidth480[3] = 26;
            iaFontMenuCharWidth480[4] = 27;
            iaFontMenuCharWidth480[5] = 27;
            iaFontMenuCharWidth480[6] = 24;
            iaFontMenuCharWidth480[7] = 23;
            iaFontMenuCharWidth480[8] = 26;
            iaFontMenuCharWidth480[9] = 27;
            iaFontMenuCharWidth480[10] = 10;
            iaFontMenuCharWidth480[11] = 22;
            iaFontMenuCharWidth480[12] = 28;
            iaFontMenuCharWidth480[13] = 24;
            iaFontMenuCharWidth480[14] = 36;
            iaFontMenuCharWidth480[15] = 30;
            iaFontMenuCharWidth480[16] = 28;
            iaFontMenuCharWidth480[17] = 27;
            iaFontMenuCharWidth480[18] = 29;
            iaFontMenuCharWidth480[19] = 28;
            iaFontMenuCharWidth480[20] = 26;
            iaFontMenuCharWidth480[21] = 23;
            iaFontMenuCharWidth480[22] = 27;
            iaFontMenuCharWidth480[23] = 29;
            iaFontMenuCharWidth480[24] = 34;
            iaFontMenuCharWidth480[25] = 30;
            iaFontMenuCharWidth480[26] = 32;
            iaFontMenuCharWidth480[27] = 27;
            iaFontMenuCharWidth480[28] = 32;
            iaFontMenuCharWidth480[29] = 31;
            iaFontMenuCharWidth480[30] = 32;
            iaFontMenuCharWidth480[31] = 32;
            iaFontMenuCharWidth480[32] = 32;
            iaFontMenuCharWidth480[33] = 32;
            iaFontMenuCharWidth480[34] = 26;
            iaFontMenuCharWidth480[35] = 26;
            iaFontMenuCharWidth480[36] = 28;
            iaFontMenuCharWidth480[37] = 24;
            iaFontMenuCharWidth480[38] = 24;
            iaFontMenuCharWidth480[39] = 24;
            iaFontMenuCharWidth480[40] = 24;
            iaFontMenuCharWidth480[41] = 12;
            iaFontMenuCharWidth480[42] = 11;
            iaFontMenuCharWidth480[43] = 11;
            iaFontMenuCharWidth480[44] = 12;
            iaFontMenuCharWidth480[45] = 24;
            iaFontMenuCharWidth480[46] = 30;
            iaFontMenuCharWidth480[47] = 31;
            iaFontMenuCharWidth480[48] = 29;
            iaFontMenuCharWidth480[49] = 29;
            iaFontMenuCharWidth480[50] = 28;
            iaFontMenuCharWidth480[51] = 28;
            iaFontMenuCharWidth480[52] = 29;
            iaFontMenuCharWidth480[53] = 27;
            iaFontMenuCharWidth480[54] = 27;
            iaFontMenuCharWidth480[55] = 27;
            iaFontMenuCharWidth480[56] = 27;
            iaFontMenuCharWidth480[57] = 26;
            iaFontMenuCharWidth480[58] = 31;
            iaFontMenuCharWidth480[59] = 29;
            iaFontMenuCharWidth480[60] = 28;
            iaFontMenuCharWidth480[61] = 26;
            iaFontMenuCharWidth480[62] = 26;
            iaFontMenuCharWidth480[63] = 23;
            iaFontMenuCharWidth480[64] = 27;
            iaFontMenuCharWidth480[65] = 48;
            iaFontMenuCharWidth480[66] = 28;
            iaFontMenuCharWidth480[67] = 38;
            iaFontMenuCharWidth480[68] = 24;
            iaFontMenuCharWidth480[69] = 24;
            iaFontMenuCharWidth480[70] = 25;
            iaFontMenuCharWidth480[71] = 25;
            iaFontMenuCharWidth480[72] = 22;
            iaFontMenuCharWidth480[73] = 22;
            iaFontMenuCharWidth480[74] = 24;
            iaFontMenuCharWidth480[75] = 25;
            iaFontMenuCharWidth480[76] = 9;
            iaFontMenuCharWidth480[77] = 20;
            iaFontMenuCharWidth480[78] = 25;
            iaFontMenuCharWidth480[79] = 21;
            iaFontMenuCharWidth480[80] = 32;
            iaFontMenuCharWidth480[81] = 27;
            iaFontMenuCharWidth480[82] = 26;
            iaFontMenuCharWidth480[83] = 25;
            iaFontMenuCharWidth480[84] = 25;
            iaFontMenuCharWidth480[85] = 25;
            iaFontMenuCharWidth480[86] = 23;
            iaFontMenuCharWidth480[87] = 21;
            iaFontMenuCharWidth480[88] = 24;
            iaFontMenuCharWidth480[89] = 25;
            iaFontMenuCharWidth480[90] = 31;
            iaFontMenuCharWidth480[91] = 28;
            iaFontMenuCharWidth480[92] = 29;
            iaFontMenuCharWidth480[93] = 24;
            iaFontMenuCharWidth480[94] = 28;
            iaFontMenuCharWidth480[95] = 28;
            iaFontMenuCharWidth480[96] = 28;
            iaFontMenuCharWidth480[97] = 28;
            iaFontMenuCharWidth480[98] = 28;
            iaFontMenuCharWidth480[99] = 28;
            iaFontMenuCharWidth480[100] = 24;
            iaFontMenuCharWidth480[101] = 24;
            iaFontMenuCharWidth480[102] = 25;
            iaFontMenuCharWidth480[103] = 22;
            iaFontMenuCharWidth480[104] = 22;
            iaFontMenuCharWidth480[105] = 21;
            iaFontMenuCharWidth480[106] = 21;
            iaFontMenuCharWidth480[107] = 10;
            iaFontMenuCharWidth480[108] = 10;
            iaFontMenuCharWidth480[109] = 11;
            iaFontMenuCharWidth480[110] = 11;
            iaFontMenuCharWidth480[111] = 21;
            iaFontMenuCharWidth480[112] = 27;
            iaFontMenuCharWidth480[113] = 27;
            iaFontMenuCharWidth480[114] = 26;
            iaFontMenuCharWidth480[115] = 26;
            iaFontMenuCharWidth480[116] = 26;
            iaFontMenuCharWidth480[117] = 26;
            iaFontMenuCharWidth480[118] = 26;
            iaFontMenuCharWidth480[119] = 24;
            iaFontMenuCharWidth480[120] = 25;
            iaFontMenuCharWidth480[121] = 24;
            iaFontMenuCharWidth480[122] = 24;
            iaFontMenuCharWidth480[123] = 24;
            iaFontMenuCharWidth480[124] = 29;
            iaFontMenuCharWidth480[125] = 25;
            iaFontMenuCharWidth480[126] = 25;
            iaFontMenuCharWidth480[127] = 23;
            iaFontMenuCharWidth480[128] = 23;
            iaFontMenuCharWidth480[129] = 21;
            iaFontMenuCharWidth480[130] = 24;
            iaFontMenuCharWidth480[131] = 48;
            iaFontMenuCharWidth480[132] = 20;
            iaFontMenuCharWidth480[133] = 31;
            iaFontMenuCharWidth480[134] = 21;
            iaFontMenuCharWidth480[135] = 28;
            iaFontMenuCharWidth480[136] = 13;
            iaFontMenuCharWidth480[137] = 13;
            iaFontMenuCharWidth480[138] = 13;
            iaFontMenuCharWidth480[139] = 13;
            iaFontMenuCharWidth480[140] = 10;
            iaFontMenuCharWidth480[141] = 10;
            iaFontMenuCharWidth480[142] = 9;
            iaFontMenuCharWidth480[143] = 8;
            iaFontMenuCharWidth480[144] = 18;
            iaFontMenuCharWidth480[145] = 10;
            iaFontMenuCharWidth480[146] = 25;
            iaFontMenuCharWidth480[147] = 10;
            iaFontMenuCharWidth480[148] = 25;
            iaFontMenuCharWidth480[149] = 16;
            iaFontMenuCharWidth480[150] = 26;
            iaFontMenuCharWidth480[151] = 13;
            iaFontMenuCharWidth480[152] = 25;
            iaFontMenuCharWidth480[153] = 25;
            iaFontMenuCharWidth480[154] = 24;
            iaFontMenuCharWidth480[155] = 25;
            iaFontMenuCharWidth480[156] = 24;
            iaFontMenuCharWidth480[157] = 25;
            iaFontMenuCharWidth480[158] = 27;
            iaFontMenuCharWidth480[159] = 25;
            iaFontMenuCharWidth480[160] = 9;
            iaFontMenuCharWidth480[161] = 24;
            iaFontMenuCharWidth480[162] = 16;
            iaFontMenuCharWidth480[163] = 16;
            iaFontMenuCharWidth480[164] = 20;
            iaFontMenuCharWidth480[165] = 11;
            iaFontMenuCharWidth480[166] = 19;
            iaFontMenuCharWidth480[167] = 15;
            iaFontMenuCharWidth480[168] = 19;
            iaFontMenuCharWidth480[169] = 31;
            // Publishes the table only after all 170 positions are filled.
            iaFontMenuCharWidth = iaFontMenuCharWidth480;
            // Instruction widths for this height are given as a literal, not element by element.
            // As with height 26, the gaps and the number-width table are left as they were.
            iaFontInstrCharWidth = new byte[]{19, 26, 16, 17, 20, 22, 14, 13, 19, 18, 4, 11, 17, 13, 24, 18, 21, 16, 21,
                    16, 14, 16, 18, 20, 28, 18, 18, 17, 19, 19, 19, 19, 20, 19, 17, 17, 19, 13, 13, 14, 14, 6, 7, 10, 9,
                    13, 18, 18, 21, 21, 21, 21, 21, 18, 18, 18, 18, 18, 17, 16, 16, 14, 14, 17, 17, 16, 14, 24, 16, 13,
                    17, 16, 14, 11, 16, 15, 5, 8, 15, 5, 24, 15, 16, 16, 16, 10, 12, 11, 15, 16, 23, 15, 15, 14, 14, 14,
                    14, 14, 14, 14, 13, 13, 21, 15, 15, 15, 15, 7, 7, 11, 8, 10, 15, 15, 17, 16, 16, 16, 16, 15, 15, 14,
                    15, 15, 15, 10, 10, 11, 11, 13, 13, 16, 20, 22, 10, 26, 18, 17, 17, 8, 5, 6, 6, 4, 12, 5, 11, 5, 12,
                    16, 15, 9, 15, 14, 16, 14, 16, 15, 15, 15, 3, 20, 7, 7, 11, 7, 14, 13, 16, 19};
        }


    }
}
