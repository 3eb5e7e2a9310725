/*
 * Looks up UI strings by integer ID in the language chosen by iLanguage, and measures, draws and
 * wraps text with one bitmap font shared by every helper. The static initializer loads the initial
 * resources and builds that font when the class is initialized, before any method body runs.
 * getString picks a language block and then a case for the ID. separateText splits text into lines
 * with the font's width measurement, so wrapping always matches what drawTextAtPos renders.
 */
package sk.minotra.masterofsudokugame.tt;

import java.util.Vector;

import simple.video.BitmapFont;
import simple.video.Graphics;

public class Texts
{
    /**
     * ID values are not contiguous (28 to 30, 54 to 60). ID_GAME_OVER, ID_ROUND, ID_SCORE, ID_TIME
     * and ID_MORE_GAMES have no case in getString, so they yield "NAN". The language IDs 12 to 16
     * are answered only by getLang.
     */
    public static final int ID_LOADING = 0;
    public static final int ID_ENABLE = 1;
    public static final int ID_PLAY = 2;
    public static final int ID_INSTRUCTIONS = 3;
    public static final int ID_QUIT = 4;
    public static final int ID_MENU = 5;
    public static final int ID_ABOUT = 6;
    public static final int ID_SOUNDS = 7;
    public static final int ID_GAME_OVER = 8;
    public static final int ID_GRATULATIONS = 9;
    public static final int ID_MAIN_MENU_QUESTION = 10;
    public static final int ID_RESTART = 11;
    public static final int ID_ENGLISH = 12;
    public static final int ID_FRANC = 13;
    public static final int ID_DEUTCH = 14;
    public static final int ID_ESPANA = 15;
    public static final int ID_PORT = 16;
    public static final int ID_ROUND = 17;
    public static final int ID_SCORE = 18;
    public static final int ID_TIME = 19;
    public static final int ID_SOUND = 28;
    public static final int ID_SOUND_OFF = 29;
    public static final int ID_SOUND_ON = 30;
    public static final int ID_EASY = 56;
    public static final int ID_MEDIUM = 57;
    public static final int ID_HARD = 58;
    public static final int ID_MORE_GAMES = 60;
    public static final int ID_CONTINUE = 54;
    public static final int ID_NEW_GAME = 55;
    // for internalisation if needed
    public static final int LANG_ENGLISH = 0;
    public static final int LANG_FRANCAIS = 1;
    public static final int LANG_DEUTSCH = 2;
    public static final int LANG_ESPANOL = 3;
    public static final int LANG_PORTUGUES = 4;
    /**
     * Chooses which block getString uses; only the five LANG_ values match a block, and any other
     * value makes getString return "NAN" for every ID.
     */
    public static int iLanguage = 0;
    /**
     * Built once in the static initializer; getTextWidth, getCharsWidth, getFontHeight and
     * drawTextAtPos all delegate to it, so they rely on that initializer having completed.
     */
    public static BitmapFont pBitmapFont = null;
    static
    {
        // Called before the font is built, which takes its image from Resources.pImgMenuFont.
        Resources.loadInitialResources();
        pBitmapFont = new BitmapFont( Resources.pImgMenuFont, FontDef.caFontMenuChar, FontDef.iaFontMenuCharWidth, FontDef.iCharGap );

    }

    /**
     * Returns each language's name written in that language, independent of iLanguage. An ID
     * outside the five language IDs prints a console message and returns "NAN".
     */
    public static String getLang( int iStrID )
    {
        switch( iStrID )
        {
            case ID_ENGLISH:
                return "ENGLISH";

            case ID_FRANC:
                return "FRANÇAIS";
            case ID_DEUTCH:
                return "DEUTSCH";
            case ID_ESPANA:
                return "ESPAÑOL";
            case ID_PORT:
                return "PORTUGUÊS";


            default:
                System.out.println("KOOOOOOOKOOOOOOOOOOOOOOOOOT : retuuuuuuuuuuuuuuuuurn :  NAAAAAAAAAAAAAAAAAAN");
                return "NAN";
        }

    }

    /**
     * Each language block is a separate if whose switch returns on a match. An unmatched ID leaves
     * the switch, no later block matches because iLanguage holds one value, and control reaches
     * the final "NAN".
     */
    public static String getString( int iStrID )
    {
        if(iLanguage == LANG_ENGLISH)
        {

            switch( iStrID )
            {

                case ID_LOADING:
                    return "LOADING...";

                case ID_ENABLE:
                    return "ENABLE";

                case ID_PLAY:
                    return "PLAY";

                case ID_INSTRUCTIONS:
                    return "INSTRUCTIONS";

                case ID_QUIT:
                    return "QUIT?";

                case ID_MENU:
                    return "MENU";

                case ID_ABOUT:
                    return "ABOUT";

                case ID_SOUNDS:
                    return "SOUNDS?";

                case ID_GRATULATIONS:
                    return "EXCELLENT! YOU HAVE SOLVED THE PUZZLE!";

                case ID_MAIN_MENU_QUESTION:
                    return "MAIN MENU?";

                case ID_RESTART:
                    return "RESTART";

                case ID_CONTINUE:
                    return "CONTINUE";

                case ID_NEW_GAME:
                    return "NEW GAME";
                // The trailing space separates this word from any text appended after it.
                case ID_SOUND:
                    return "SOUND ";

                case ID_SOUND_OFF:
                    return "OFF";

                case ID_SOUND_ON:
                    return "ON";

                case ID_EASY:
                    return "EASY";

                case ID_MEDIUM:
                    return "MEDIUM";

                case ID_HARD:
                    return "HARD";



            }

        }

        if(iLanguage == LANG_FRANCAIS)
        {

            switch( iStrID )
            {

                case ID_LOADING:
                    return "CHARGEMENT...";

                case ID_ENABLE:
                    return "ALLUMER";

                case ID_PLAY:
                    return "JOUER";

                case ID_INSTRUCTIONS:
                    return "INSTRUCTIONS";

                case ID_QUIT:
                    return "ARRÊTER?";

                case ID_MENU:
                    return "MENU";

                case ID_ABOUT:
                    return "A PROPOS";

                case ID_SOUNDS:
                    return "LA MUSIQUE?";

                case ID_GRATULATIONS:
                    return "EXCELLENT! VOUS AVEZ RÉSOLU LE PUZZLE!";

                case ID_MAIN_MENU_QUESTION:
                    return "MENU PRINCIPAL?";

                case ID_RESTART:
                    return "RECOMMENCER";

                case ID_CONTINUE:
                    return "CONTINUER";

                case ID_NEW_GAME:
                    return "UNE PARTIE";
                case ID_SOUND:
                    return "SON ";

                case ID_SOUND_OFF:
                    return "OFF";

                case ID_SOUND_ON:
                    return "ON";

                case ID_EASY:
                    return "FACILE";

                case ID_MEDIUM:
                    return "MOYEN";

                case ID_HARD:
                    return "DUR";



            }

        }

        if(iLanguage == LANG_DEUTSCH)
        {

            switch( iStrID )
            {

                case ID_LOADING:
                    return "LADEN...";

                case ID_ENABLE:
                    return "MUSIK";

                case ID_PLAY:
                    return "SPIEL";

                case ID_INSTRUCTIONS:
                    return "ANLEITUNG";

                case ID_QUIT:
                    return "ENDE?";

                case ID_MENU:
                    return "MENÜ";

                case ID_ABOUT:
                    return "ÜBER SPIEL";

                case ID_SOUNDS:
                    return "EINSCHALTEN?";

                case ID_GRATULATIONS:
                    return "WUNDERBAR! DU HAST DAS RÄTSEL GELÖST!";

                case ID_MAIN_MENU_QUESTION:
                    return "HAUPTMENÜ?";

                case ID_RESTART:
                    return "NEUSTART";

                case ID_CONTINUE:
                    return "WEITER";

                case ID_NEW_GAME:
                    return "NEUES SPIEL";
                case ID_SOUND:
                    return "TON ";

                case ID_SOUND_OFF:
                    return "AUS";

                case ID_SOUND_ON:
                    return "AN";

                case ID_EASY:
                    return "LEICHT";

                case ID_MEDIUM:
                    return "MITTEL";

                case ID_HARD:
                    return "SCHWER";



            }

        }

        if(iLanguage == LANG_ESPANOL)
        {

            switch( iStrID )
            {

                case ID_LOADING:
                    return "CARGANDO...";

                case ID_ENABLE:
                    return "¿SONIDOS?";

                case ID_PLAY:
                    return "JUEGO";

                case ID_INSTRUCTIONS:
                    return "INSTRUCCIONES";

                case ID_QUIT:
                    return "¿FIN?";

                case ID_MENU:
                    return "MENÚ";

                case ID_ABOUT:
                    return "ACERCA DE";

                case ID_SOUNDS:
                    return "";

                case ID_GRATULATIONS:
                    return "¡EXCELENTE! HAS SOLUCIONADO EL ROMPECABEZAS!";

                case ID_MAIN_MENU_QUESTION:
                    return "¿LISTA PRINCIPAL?";

                case ID_RESTART:
                    return "REINICIAR";

                case ID_CONTINUE:
                    return "CONTINUAR";

                case ID_NEW_GAME:
                    return "NUEVO JUEGO";
                case ID_SOUND:
                    return "SONIDO ";

                case ID_SOUND_OFF:
                    return "OFF";

                case ID_SOUND_ON:
                    return "ON";

                case ID_EASY:
                    return "FACIL";

                case ID_MEDIUM:
                    return "MEDIO";

                case ID_HARD:
                    return "DURO";



            }

        }

        if(iLanguage == LANG_PORTUGUES)
        {

            switch( iStrID )
            {

                case ID_LOADING:
                    return "A CARREGAR...";

                case ID_ENABLE:
                    return "LIGAR";

                case ID_PLAY:
                    return "JOGA";

                case ID_INSTRUCTIONS:
                    return "INSTRUÇÕES";

                case ID_QUIT:
                    return "FIM?";

                case ID_MENU:
                    return "MENU";

                case ID_ABOUT:
                    return "SOBRE";

                case ID_SOUNDS:
                    return "SONS?";

                case ID_GRATULATIONS:
                    return "EXCELENTE! RESOLVEU O QUEBRA-CABEÇA!";

                case ID_MAIN_MENU_QUESTION:
                    return "MENU PRINCIPAL?";

                case ID_RESTART:
                    return "REINICIE";

                case ID_CONTINUE:
                    return "CONTINUAR";

                case ID_NEW_GAME:
                    return "NOVO JOGO";
                case ID_SOUND:
                    return "SOM ";

                case ID_SOUND_OFF:
                    return "DESLIGAR";

                case ID_SOUND_ON:
                    return "LIGAR";

                case ID_EASY:
                    return "FÁCIL";

                case ID_MEDIUM:
                    return "MÉDIO";

                case ID_HARD:
                    return "DIFÍCIL";



            }

        }

        // Reached for unknown IDs and for an iLanguage outside the LANG_ values.
        return "NAN";
    }

    public static final int getTextWidth( String sText )
    {
        return pBitmapFont.getTextWidth( sText );
    }

    /**
     * Measures iLength chars starting at iOffset, letting separateText test a span of the array
     * without building a String.
     */
    public static final int getCharsWidth( char[] acText, int iOffset, int iLength )
    {
        return pBitmapFont.getCharsWidth( acText, iOffset, iLength );
    }

    public static final int getFontHeight()
    {
        return pBitmapFont.getHeight();
    }

    public static void drawTextAtPos( Graphics pGraphics, int iPosX, int iPosY, String sText )
    {
        pBitmapFont.drawTextAtPos( pGraphics, iPosX, iPosY, sText );
    }

    /**
     * Wraps text into lines whose measured width stays strictly below iWidth, breaking only at
     * spaces and newlines, which are dropped from the output. iStartIndex marks the current line's
     * first char and iLastOkIndex the last space at which that line still fit. Example: "AB CD EF"
     * where "AB CD" fits but the whole does not: the spaces at 2 and 5 fit, so iLastOkIndex
     * becomes 5; the tail step then emits "AB CD" and "EF".
     */
    public static final Vector separateText( String strText, int iWidth )
    {
        char acText[] = strText.toCharArray();
        Vector vecResult = new Vector();
        int iLen = acText.length;
        int iLastOkIndex = 0;
        int iStartIndex = 0;
        for( int i = 0; i < iLen; i++ )
        {
            if( acText[ i ] == ' ' || acText[ i ] == '\n' )
            {
                // The span runs from the line start up to, but not including, the break char.
                if( getCharsWidth( acText, iStartIndex, i - iStartIndex ) < iWidth )
                {
                    if( acText[ i ] == '\n' )
                    {
                        // A newline that fits ends the line at once, and the next line starts
                        // after it.
                        vecResult.addElement( new String( acText, iStartIndex, i - iStartIndex ) );
                        iStartIndex = i + 1;
                        iLastOkIndex = iStartIndex;
                    }
                    else
                    {
                        // A fitting space only becomes the best break candidate; the line keeps
                        // growing.
                        iLastOkIndex = i;
                    }
                }
                else
                {


                    // A break at the line start or before it means no fitting break is known. The
                    // else branch then emits the whole span up to i, so one word wider than iWidth
                    // is kept on a single line that overflows.
                    if( iLastOkIndex > iStartIndex )
                    {
                        // Emits the line up to the last space at which it fit.
                        vecResult.addElement( new String( acText, iStartIndex, iLastOkIndex - iStartIndex ) );
                        if( acText[ i ] == '\n' )
                        {
                            // Stepping back makes the for loop's increment land on the same
                            // newline again, so it is measured against the new line start.
                            i--;
                        }
                        iStartIndex = iLastOkIndex + 1;
                        // For a space, the current space becomes the new line's break candidate
                        // without being measured.
                        iLastOkIndex = ( acText[ i ] == ' ' ) ? i : iStartIndex;
                    }
                    else
                    {
                        vecResult.addElement( new String( acText, iStartIndex, i - iStartIndex ) );
                        iStartIndex = i + 1;
                        iLastOkIndex = iStartIndex;
                    }

                }
            }
        }
        // Text after the last break is never measured inside the loop, so it is handled here; a
        // rest with no break in it is kept whole.
        if( iStartIndex < iLen )
        {
            // A rest that does not fit but holds a remembered fitting break is split once at that
            // break; the second part is not measured again.
            if( iLastOkIndex <= iStartIndex || getCharsWidth( acText, iStartIndex, acText.length - iStartIndex ) < iWidth )
            {
                vecResult.addElement( new String( acText, iStartIndex, iLen - iStartIndex ) );
            }
            else
            {
                vecResult.addElement( new String( acText, iStartIndex, iLastOkIndex - iStartIndex ) );
                vecResult.addElement( new String( acText, iLastOkIndex + 1, acText.length - iLastOkIndex - 1 ) );
            }
        }

        // Only requests a collection; the JVM may ignore it.
        System.gc();
        return vecResult;
    }
}
