/*
 * Holds a fixed-point sine table and the integer helpers built on it. SIN reduces any angle in
 * degrees to 0..359 and reads the table. COS reuses SIN by shifting the angle 90 degrees. getArcX
 * and getArcY scale those values by a radius to give x and y offsets on a circle. barValue
 * separately scales a value against a maximum into a bar length, using only int arithmetic and
 * shifts.
 */
package sk.minotra.masterofsudokugame.tt;

/**
 * Class Common contains common methods
 */
public class Common
{

  /**
   * Holds one entry per whole degree, indexed 0..359, with sine scaled so the peak is 256. Every
   * lookup goes through SIN, which keeps the index inside this range.
   */
  static int[] SIN_TABLE = new int[360];

  static {
        // Index 0 is never assigned and keeps Java's default of 0, which is the sine of 0 degrees
        // at this scale.
        SIN_TABLE[1] = 4;
        SIN_TABLE[2] = 8;
        SIN_TABLE[3] = 13;
        SIN_TABLE[4] = 17;
        SIN_TABLE[5] = 22;
        SIN_TABLE[6] = 26;
        SIN_TABLE[7] = 31;
        SIN_TABLE[8] = 35;
        SIN_TABLE[9] = 40;
        SIN_TABLE[10] = 44;
        SIN_TABLE[11] = 48;
        SIN_TABLE[12] = 53;
        SIN_TABLE[13] = 57;
        SIN_TABLE[14] = 61;
        SIN_TABLE[15] = 66;
        SIN_TABLE[16] = 70;
        SIN_TABLE[17] = 74;
        SIN_TABLE[18] = 79;
        SIN_TABLE[19] = 83;
        SIN_TABLE[20] = 87;
        SIN_TABLE[21] = 91;
        SIN_TABLE[22] = 95;
        SIN_TABLE[23] = 100;
        SIN_TABLE[24] = 104;
        SIN_TABLE[25] = 108;
        SIN_TABLE[26] = 112;
        SIN_TABLE[27] = 116;
        SIN_TABLE[28] = 120;
        SIN_TABLE[29] = 124;
        SIN_TABLE[30] = 127;
        SIN_TABLE[31] = 131;
        SIN_TABLE[32] = 135;
        SIN_TABLE[33] = 139;
        SIN_TABLE[34] = 143;
        SIN_TABLE[35] = 146;
        SIN_TABLE[36] = 150;
        SIN_TABLE[37] = 154;
        SIN_TABLE[38] = 157;
        SIN_TABLE[39] = 161;
        SIN_TABLE[40] = 164;
        SIN_TABLE[41] = 167;
        SIN_TABLE[42] = 171;
        SIN_TABLE[43] = 174;
        SIN_TABLE[44] = 177;
        SIN_TABLE[45] = 181;
        SIN_TABLE[46] = 184;
        SIN_TABLE[47] = 187;
        SIN_TABLE[48] = 190;
        SIN_TABLE[49] = 193;
        SIN_TABLE[50] = 196;
        SIN_TABLE[51] = 198;
        SIN_TABLE[52] = 201;
        SIN_TABLE[53] = 204;
        SIN_TABLE[54] = 207;
        SIN_TABLE[55] = 209;
        SIN_TABLE[56] = 212;
        SIN_TABLE[57] = 214;
        SIN_TABLE[58] = 217;
        SIN_TABLE[59] = 219;
        SIN_TABLE[60] = 221;
        SIN_TABLE[61] = 223;
        SIN_TABLE[62] = 226;
        SIN_TABLE[63] = 228;
        SIN_TABLE[64] = 230;
        SIN_TABLE[65] = 232;
        SIN_TABLE[66] = 233;
        SIN_TABLE[67] = 235;
        SIN_TABLE[68] = 237;
        SIN_TABLE[69] = 238;
        SIN_TABLE[70] = 240;
        SIN_TABLE[71] = 242;
        SIN_TABLE[72] = 243;
        SIN_TABLE[73] = 244;
        SIN_TABLE[74] = 246;
        SIN_TABLE[75] = 247;
        SIN_TABLE[76] = 248;
        SIN_TABLE[77] = 249;
        SIN_TABLE[78] = 250;
        SIN_TABLE[79] = 251;
        SIN_TABLE[80] = 252;
        SIN_TABLE[81] = 252;
        SIN_TABLE[82] = 253;
        SIN_TABLE[83] = 254;
        SIN_TABLE[84] = 254;
        SIN_TABLE[85] = 255;
        SIN_TABLE[86] = 255;
        SIN_TABLE[87] = 255;
        SIN_TABLE[88] = 255;
        SIN_TABLE[89] = 255;
        // This is the only entry reaching 256, the scale that getArcX and getArcY later shift away
        // with >> 9.
        SIN_TABLE[90] = 256;
        SIN_TABLE[91] = 255;
        SIN_TABLE[92] = 255;
        SIN_TABLE[93] = 255;
        SIN_TABLE[94] = 255;
        SIN_TABLE[95] = 255;
        SIN_TABLE[96] = 254;
        SIN_TABLE[97] = 254;
        SIN_TABLE[98] = 253;
        SIN_TABLE[99] = 252;
        SIN_TABLE[100] = 252;
        SIN_TABLE[101] = 251;
        SIN_TABLE[102] = 250;
        SIN_TABLE[103] = 249;
        SIN_TABLE[104] = 248;
        SIN_TABLE[105] = 247;
        SIN_TABLE[106] = 246;
        SIN_TABLE[107] = 244;
        SIN_TABLE[108] = 243;
        SIN_TABLE[109] = 242;
        SIN_TABLE[110] = 240;
        SIN_TABLE[111] = 238;
        SIN_TABLE[112] = 237;
        SIN_TABLE[113] = 235;
        SIN_TABLE[114] = 233;
        SIN_TABLE[115] = 232;
        SIN_TABLE[116] = 230;
        SIN_TABLE[117] = 228;
        SIN_TABLE[118] = 226;
        SIN_TABLE[119] = 223;
        SIN_TABLE[120] = 221;
        SIN_TABLE[121] = 219;
        SIN_TABLE[122] = 217;
        SIN_TABLE[123] = 214;
        SIN_TABLE[124] = 212;
        SIN_TABLE[125] = 209;
        SIN_TABLE[126] = 207;
        SIN_TABLE[127] = 204;
        SIN_TABLE[128] = 201;
        SIN_TABLE[129] = 198;
        SIN_TABLE[130] = 196;
        SIN_TABLE[131] = 193;
        SIN_TABLE[132] = 190;
        SIN_TABLE[133] = 187;
        SIN_TABLE[134] = 184;
        SIN_TABLE[135] = 181;
        SIN_TABLE[136] = 177;
        SIN_TABLE[137] = 174;
        SIN_TABLE[138] = 171;
        SIN_TABLE[139] = 167;
        SIN_TABLE[140] = 164;
        SIN_TABLE[141] = 161;
        SIN_TABLE[142] = 157;
        SIN_TABLE[143] = 154;
        SIN_TABLE[144] = 150;
        SIN_TABLE[145] = 146;
        SIN_TABLE[146] = 143;
        SIN_TABLE[147] = 139;
        SIN_TABLE[148] = 135;
        SIN_TABLE[149] = 131;
        SIN_TABLE[150] = 127;
        SIN_TABLE[151] = 124;
        SIN_TABLE[152] = 120;
        SIN_TABLE[153] = 116;
        SIN_TABLE[154] = 112;
        SIN_TABLE[155] = 108;
        SIN_TABLE[156] = 104;
        SIN_TABLE[157] = 100;
        SIN_TABLE[158] = 95;
        SIN_TABLE[159] = 91;
        SIN_TABLE[160] = 87;
        SIN_TABLE[161] = 83;
        SIN_TABLE[162] = 79;
        SIN_TABLE[163] = 74;
        SIN_TABLE[164] = 70;
        SIN_TABLE[165] = 66;
        SIN_TABLE[166] = 61;
        SIN_TABLE[167] = 57;
        SIN_TABLE[168] = 53;
        SIN_TABLE[169] = 48;
        SIN_TABLE[170] = 44;
        SIN_TABLE[171] = 40;
        SIN_TABLE[172] = 35;
        SIN_TABLE[173] = 31;
        SIN_TABLE[174] = 26;
        SIN_TABLE[175] = 22;
        SIN_TABLE[176] = 17;
        SIN_TABLE[177] = 13;
        SIN_TABLE[178] = 8;
        SIN_TABLE[179] = 4;
        // From 180 onward the entries are negative, so COS and SIN can return negative offsets for
        // angles in the left or upper half.
        SIN_TABLE[180] = 0;
        SIN_TABLE[181] = -4;
        SIN_TABLE[182] = -8;
        SIN_TABLE[183] = -13;
        SIN_TABLE[184] = -17;
        SIN_TABLE[185] = -22;
        SIN_TABLE[186] = -26;
        SIN_TABLE[187] = -31;
        SIN_TABLE[188] = -35;
        SIN_TABLE[189] = -40;
        SIN_TABLE[190] = -44;
        SIN_TABLE[191] = -48;
        SIN_TABLE[192] = -53;
        SIN_TABLE[193] = -57;
        SIN_TABLE[194] = -61;
        SIN_TABLE[195] = -66;
        SIN_TABLE[196] = -70;
        SIN_TABLE[197] = -74;
        SIN_TABLE[198] = -79;
        SIN_TABLE[199] = -83;
        SIN_TABLE[200] = -87;
        SIN_TABLE[201] = -91;
        SIN_TABLE[202] = -95;
        SIN_TABLE[203] = -100;
        SIN_TABLE[204] = -104;
        SIN_TABLE[205] = -108;
        SIN_TABLE[206] = -112;
        SIN_TABLE[207] = -116;
        SIN_TABLE[208] = -120;
        SIN_TABLE[209] = -124;
        SIN_TABLE[210] = -127;
        SIN_TABLE[211] = -131;
        SIN_TABLE[212] = -135;
        SIN_TABLE[213] = -139;
        SIN_TABLE[214] = -143;
        SIN_TABLE[215] = -146;
        SIN_TABLE[216] = -150;
        SIN_TABLE[217] = -154;
        SIN_TABLE[218] = -157;
        SIN_TABLE[219] = -161;
        SIN_TABLE[220] = -164;
        SIN_TABLE[221] = -167;
        SIN_TABLE[222] = -171;
        SIN_TABLE[223] = -174;
        SIN_TABLE[224] = -177;
        SIN_TABLE[225] = -181;
        SIN_TABLE[226] = -184;
        SIN_TABLE[227] = -187;
        SIN_TABLE[228] = -190;
        SIN_TABLE[229] = -193;
        SIN_TABLE[230] = -196;
        SIN_TABLE[231] = -198;
        SIN_TABLE[232] = -201;
        SIN_TABLE[233] = -204;
        SIN_TABLE[234] = -207;
        SIN_TABLE[235] = -209;
        SIN_TABLE[236] = -212;
        SIN_TABLE[237] = -214;
        SIN_TABLE[238] = -217;
        SIN_TABLE[239] = -219;
        SIN_TABLE[240] = -221;
        SIN_TABLE[241] = -223;
        SIN_TABLE[242] = -226;
        SIN_TABLE[243] = -228;
        SIN_TABLE[244] = -230;
        SIN_TABLE[245] = -232;
        SIN_TABLE[246] = -233;
        SIN_TABLE[247] = -235;
        SIN_TABLE[248] = -237;
        SIN_TABLE[249] = -238;
        SIN_TABLE[250] = -240;
        SIN_TABLE[251] = -242;
        SIN_TABLE[252] = -243;
        SIN_TABLE[253] = -244;
        SIN_TABLE[254] = -246;
        SIN_TABLE[255] = -247;
        SIN_TABLE[256] = -248;
        SIN_TABLE[257] = -249;
        SIN_TABLE[258] = -250;
        SIN_TABLE[259] = -251;
        SIN_TABLE[260] = -252;
        SIN_TABLE[261] = -252;
        SIN_TABLE[262] = -253;
        SIN_TABLE[263] = -254;
        SIN_TABLE[264] = -254;
        SIN_TABLE[265] = -255;
        SIN_TABLE[266] = -255;
        SIN_TABLE[267] = -255;
        SIN_TABLE[268] = -255;
        SIN_TABLE[269] = -255;
        SIN_TABLE[270] = -256;
        SIN_TABLE[271] = -255;
        SIN_TABLE[272] = -255;
        SIN_TABLE[273] = -255;
        SIN_TABLE[274] = -255;
        SIN_TABLE[275] = -255;
        SIN_TABLE[276] = -254;
        SIN_TABLE[277] = -254;
        SIN_TABLE[278] = -253;
        SIN_TABLE[279] = -252;
        SIN_TABLE[280] = -252;
        SIN_TABLE[281] = -251;
        SIN_TABLE[282] = -250;
        SIN_TABLE[283] = -249;
        SIN_TABLE[284] = -248;
        SIN_TABLE[285] = -247;
        SIN_TABLE[286] = -246;
        SIN_TABLE[287] = -244;
        SIN_TABLE[288] = -243;
        SIN_TABLE[289] = -242;
        SIN_TABLE[290] = -240;
        SIN_TABLE[291] = -238;
        SIN_TABLE[292] = -237;
        SIN_TABLE[293] = -235;
        SIN_TABLE[294] = -233;
        SIN_TABLE[295] = -232;
        SIN_TABLE[296] = -230;
        SIN_TABLE[297] = -228;
        SIN_TABLE[298] = -226;
        SIN_TABLE[299] = -223;
        SIN_TABLE[300] = -221;
        SIN_TABLE[301] = -219;
        SIN_TABLE[302] = -217;
        SIN_TABLE[303] = -214;
        SIN_TABLE[304] = -212;
        SIN_TABLE[305] = -209;
        SIN_TABLE[306] = -207;
        SIN_TABLE[307] = -204;
        SIN_TABLE[308] = -201;
        SIN_TABLE[309] = -198;
        SIN_TABLE[310] = -196;
        SIN_TABLE[311] = -193;
        SIN_TABLE[312] = -190;
        SIN_TABLE[313] = -187;
        SIN_TABLE[314] = -184;
        SIN_TABLE[315] = -181;
        SIN_TABLE[316] = -177;
        SIN_TABLE[317] = -174;
        SIN_TABLE[318] = -171;
        SIN_TABLE[319] = -167;
        SIN_TABLE[320] = -164;
        SIN_TABLE[321] = -161;
        SIN_TABLE[322] = -157;
        SIN_TABLE[323] = -154;
        SIN_TABLE[324] = -150;
        SIN_TABLE[325] = -146;
        SIN_TABLE[326] = -143;
        SIN_TABLE[327] = -139;
        SIN_TABLE[328] = -135;
        SIN_TABLE[329] = -131;
        SIN_TABLE[330] = -128;
        SIN_TABLE[331] = -124;
        SIN_TABLE[332] = -120;
        SIN_TABLE[333] = -116;
        SIN_TABLE[334] = -112;
        SIN_TABLE[335] = -108;
        SIN_TABLE[336] = -104;
        SIN_TABLE[337] = -100;
        SIN_TABLE[338] = -95;
        SIN_TABLE[339] = -91;
        SIN_TABLE[340] = -87;
        SIN_TABLE[341] = -83;
        SIN_TABLE[342] = -79;
        SIN_TABLE[343] = -74;
        SIN_TABLE[344] = -70;
        SIN_TABLE[345] = -66;
        SIN_TABLE[346] = -61;
        SIN_TABLE[347] = -57;
        SIN_TABLE[348] = -53;
        SIN_TABLE[349] = -48;
        SIN_TABLE[350] = -44;
        SIN_TABLE[351] = -40;
        SIN_TABLE[352] = -35;
        SIN_TABLE[353] = -31;
        SIN_TABLE[354] = -26;
        SIN_TABLE[355] = -22;
        SIN_TABLE[356] = -17;
        SIN_TABLE[357] = -13;
        SIN_TABLE[358] = -8;
        SIN_TABLE[359] = -4;
  }

  /**
   * Returns value/maxValue of stretchVal, truncated, using 8-bit fixed point so no floating point
   * is needed. A maxValue of 0 throws ArithmeticException from the integer division. value << 16
   * must fit in an int, so value must stay below 32768. The intermediate product must also stay
   * within int range.
   */
  public static final int barValue(int value, int maxValue, int stretchVal) {
    // The ratio is kept in units of 1/256, so its precision is 1/256 of maxValue. Example with
    // value 3, maxValue 12, stretchVal 100: 196608 / 3072 = 64, then 64 * 25600 = 1638400, then >>
    // 8 gives 6400, and >> 8 again gives 25.
    return  (((( value << 8 << 8 ) / ( maxValue << 8 ))  * (stretchVal << 8)) >> 8) >> 8;
  }

  /**
   * Returns the sine of a whole-degree angle, scaled by 256, for any long angle including negative
   * or very large ones. Example: 450 reduces to 90 and returns 256.
   */
  static int SIN( long degrees)
  {
 	// Java's % keeps the sign of the dividend, so a negative angle leaves a remainder in -359..-1
 	// here.
 	long pos = degrees % 360;
	// Adding 360 moves a negative remainder into 1..359. Example: -90 becomes 270, giving -256.
	// Without this step the array index would be negative.
	if (pos < 0) pos = 360 + pos;
	// The cast to int is in range because pos is now within 0..359.
	return SIN_TABLE[(int)pos];
  }

  /**
   * Returns the cosine scaled by 256 through the identity cos(a) = sin(a + 90). Example: COS(0) =
   * SIN(90) = 256.
   */
  static int COS( long degrees)
  {
  	// The sum is a long, so no overflow occurs for any int angle passed in by the arc helpers.
  	return SIN( 90 + degrees );
  }

  /**
   * Returns the horizontal offset for an angle and radius. Because the table peaks at 256 and the
   * result is shifted right by 9, the offset reaches at most half the radius.
   */
  public static int getArcX(int iArcStartAngle, int iArcRadius)
  {
       // Example with angle 0 and radius 100: 256 * 100 = 25600, and >> 9 gives 50. With angle
       // 180, COS gives -256, so the result is -50. The arithmetic shift rounds negative values
       // toward negative infinity.
       return ( (COS( iArcStartAngle ) * iArcRadius) >> 9 );
  }


  /**
   * Returns the vertical offset with the same half-radius scaling as getArcX.
   */
  public static int getArcY(int iArcStartAngle, int iArcRadius) {
      // Example with angle 90 and radius 100 gives 50, and angle 270 gives -50. The sign follows
      // the table, so whether positive y points down depends on how the caller draws it.
      return ( (SIN( iArcStartAngle ) * iArcRadius) >> 9 );
  }
}
