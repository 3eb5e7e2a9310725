/*
 * Supplies the game's help and menu texts in five languages and lays them out with one shared
 * bitmap font. getString picks a string by the language in Texts.iLanguage and a text ID. Where
 * the wording depends on input, it picks between a touch text and a key-press text using
 * Resources.bTouchActivated. separateText breaks such a string into lines narrower than a given
 * width, measuring with the same font object that drawTextAtPos draws with. The font is built once
 * when the class is initialised, and the width, height and drawing methods all go through it.
 */
package sk.minotra.masterofsudokugame.tt;

import java.util.Vector;

import simple.video.BitmapFont;
import simple.video.Graphics;

// - PUBLIC CONSTANTS----------------------------------------------------
public class TextsDescription
{
	/**
	 *	Text IDs.
	 */
	public static final int 	ID_NEXT_LEVEL		=	0;
	/**
	 * These IDs are the case labels of getString, and each of the five language switches has a
	 * case for every one of them.
	 */
	public static final int 	ID_INSTRUCTION		=	1;
	public static final int 	ID_CONTROLS			=	2;
	public static final int 	ID_MENU_ITEM_DESCR	=	3;
	public static final int		ID_MENU				=	4;
	public static final int		ID_BACK				=	5;
	/**
	 * No ID has the value 6, so getString(6) finds no case in any language and returns "NAN".
	 */
	public static final int		ID_HELP_START		=	7;
	public static final int		ID_HELP_START_2		=	8;
	public static final int		ID_HELP_ERASING		=	9;
	public static final int		ID_NEW_GAME_QUESTION=	10;
	
	/**
	 * Shared by every width, height and draw method below; it is null only until the static block
	 * that follows has run.
	 */
	public static BitmapFont pBitmapFont = null; 	
	/**
	 * Static field initialisers and static blocks run in source order when the class is first
	 * used, so the null check sees the null assigned just above and the font is built at that
	 * point.
	 */
	static
	{
		if ( pBitmapFont ==null)
			pBitmapFont = new BitmapFont( Resources.createImage("/fnt_2.png"), FontDef.caFontInstrChar, FontDef.iaFontInstrCharWidth, FontDef.iCharGapSmall );
	}
	
	
//- PUBLIC INTERFACE-------------------------------------------------------------
	/**
	 *	Function returns the text with the given ID in the current language,
	 *	or "NAN" if there is none.
	 */
	public static String getString( int iStrID )
	{
		
		/* ENGLISH */
		if ( Texts.iLanguage == Texts.LANG_ENGLISH )
			switch( iStrID )
			{
				// Each language block returns as soon as the ID matches. An unmatched ID leaves
				// the switch, passes the remaining language checks, which fail, and ends at "NAN".
				// A "\n" inside a text is a forced line break that separateText honours.
				case ID_NEXT_LEVEL:		return "LOADING...";
				case ID_INSTRUCTION:	return "AIM:\nYOU HAVE TO FILL THE WHOLE GRID WITH THE NUMBERS FROM 1 TO 9 IN ORDER TO SOLVE THE SUDOKU PUZZLE. EVERY COLUMN, ROW AND 3X3 SUB-SQUARE MUST CONTAIN EACH OF THE 9 NUMBERS, WHICH CANNOT BE PLACED DUPLICATED. SOME NUMBERS ARE PRESENT FROM THE START TO HELP YOU. THESE CANNOT BE CHANGED. CHOOSE YOUR DIFFICULTY AND GOOD LUCK!\nTO BETTER SEE, WHICH SQUARES CAN BE REWRITTEN AND WHICH NUMBERS RESTRICT THE CURRENT POSITION, NOTICE THE HIGHLIGHTS WHILE MOVING AROUND.";
				// The touch flag is read on every call, so changing Resources.bTouchActivated
				// changes the returned wording at once, since there is no cached copy to reset.
				case ID_CONTROLS: 		return  Resources.bTouchActivated ? "CONTROLS:\nTAP EMPTY FIELD AND THEN SELECT DESIRED NUMBER ON VIRTUAL KEYPAD ON THE TOP OF THE SCREEN.\nSWITCH TO RUBBER BY TAPPING ITS ICON AND THEN TAP NUMBER PLACED BY YOU TO ERASE IT.\nNAVIGATE THOROUGH MENU BY TAPPING ON MENU ITEMS." : "CONTROLS:\nNAVIGATION KEYS UP, DOWN, LEFT, RIGHT - MOVE CURSOR IN GAME, NAVIGATE IN MENU\nNAVIGATION KEYS UP, DOWN, 2, 8 - NAVIGATE IN MENU\nCENTRAL NAVIGATION KEY, 5 - SELECT IN MENU, USE RUBBER\n1-9 - WRITE THE NUMBER UNDER THE PENCIL\nLEFT SOFT KEY - CONFIRM, SWITCH TO RUBBER\nRIGHT SOFT KEY - BACK, QUIT, ACCESS INGAME MENU";  
				case ID_MENU_ITEM_DESCR:return "MENU ITEMS DESCRIPTION:\n1. PLAY - BEGIN NEW OR CONTINUE PREVIOUSLY PAUSED GAME\n2. INSTRUCTIONS - AIM OF THE GAME, CONTROLS, DESCRIPTION OF THE MAIN MENU ITEMS\n3. ABOUT - GAME DEVELOPER AND VERSION\n4. MUSIC - TURN ON / OFF SOUNDS\n5. QUIT - EXIT GAME";
				case ID_MENU:			return "MENU";
				case ID_BACK:			return "BACK";
				case ID_HELP_START: 	return  Resources.bTouchActivated ? "BASIC CONTROLS: TAP EMPTY FIELD AND THEN SELECT DESIRED NUMBER ON VIRTUAL KEYPAD ON THE TOP." : "MOVE THE PENCIL AROUND SQUARES WITH NAVIGATION KEYS. PRESS DESIRED NUMBER ON THE KEYBOARD TO PLACE IT IN THE GIVEN SQUARE."; 
				case ID_HELP_START_2:	return "GAME BASICS: A NUMBER CANNOT BE PLACED TWICE IN A ROW, COLUMN OR 3X3 SUB-SQUARE. CHECK A 3X3 SUB-SQUARE FOR UNUSED NUMBERS IN RANGE FROM 1 TO 9. THEN CHECK ROW AND COLUMN AND PLACE THE RIGHT, I.E. UNUSED NUMBER.";			
				case ID_HELP_ERASING:	return  Resources.bTouchActivated ? "ERASING: JUST SWITCH TO RUBBER BY TAPPING ITS ICON AND THEN TAP A NUMBER PLACED BY YOU TO ERASE IT." : "ERASING: JUST SWITCH TO RUBBER BY PRESSING LEFT SOFT KEY AND ERASE NUMBERS PLACED BY YOU BY PRESSING KEY 5.";
				case ID_NEW_GAME_QUESTION:	return "THIS WILL CLEAR YOUR PREVIOUSLY SAVED GAME.\nARE YOU SURE?";
			}
		
		/* FRANCAIS */
		if ( Texts.iLanguage == Texts.LANG_FRANCAIS )
			switch( iStrID )
			{
				case ID_NEXT_LEVEL:		return "CHARGEMENT...";
				case ID_INSTRUCTION:	return "LE BUT :\nVOUS DEVEZ REMPLIR LA GRILLE AVEC DES CHIFFRES DE 1 \u00c0 9 DANS LE BON ORDRE AFIN DE TERMINER LA GRILLE. CHAQUE DES COLONNES, RANG\u00c9ES ET DES SOUS-GRILLES DE 3X3 DOIVENT CONTENIR TOUS LES NOMBRES. LA R\u00c8GLE DE BASE - VOUS NE POUVEZ PAS PLACER LES NOMBRES EN DOUBLE. QUELQUES SYMBOLES SONT D\u00c9J\u00c0 DISPOS\u00c9S DANS LA GRILLE POUR VOUS AIDER. CHOISISSEZ LA DIFFICULT\u00c9 ET TESTEZ VOTRE CERVEAU !\nPOUR VOIR MIEUX, LESQUELLES CARR\u00c9S PEUVENT \u00caTRE R\u00c9\u00c9CRITES ET LEQUEL NOMBRE LIMITE LA POSITION ACTUELLE, NOTEZ LES HIGHLIGHTST EN SE D\u00c9PLA\u00c7ANT.";
				// Here the condition is negated and the two texts are swapped compared with the
				// other languages. The key-press wording therefore still comes back when touch is
				// off.
				case ID_CONTROLS: 		return  !Resources.bTouchActivated ? "CONTR\u00d4LES :\nTOUCHES DE NAVIGATION HAUTE, BASE, GAUCHE, DROITE - D\u00c9PLACEMENT DU CURSEUR DANS LE JEU\nTOUCHES DE NAVIGATION HAUTE, BASE, 2, 8 - NAVIGATION DANS LE MENU\nTOUCHE DE NAVIGATION CENTRALE, 5 \u2013 SELECTION DANS LE MENU, UTILISATION DE LA GOMME\n1-9 \u2013 \u00c9CRIVEZ LES NOMBRES AVEC LE CRAYON\nTOUCHE DE FONCTION GAUCHE \u2013 CONFIRMER, CHANGER POUR LA GOMME\nTOUCHE DE FONCTION DROITE \u2013 RETOUR, QUITTER, ACC\u00c9DER LE MENU DANS LE JEU" : "CONTR\u00d4LES :\nTOUCHEZ SUR LES CELLULES VIDES PUIS S\u00c9LECTIONNEZ LES CHIFFRES D\u00c9SIR\u00c9S GR\u00c2CE AU PAV\u00c9 VIRTUEL SITU\u00c9 AU SOMMET DE L'\u00c9CRAN. CHANGEZ POUR LA GOMME EN TOUCHANT SON IC\u00d4NE ET TOUCHEZ SUR UN CHIFFRE MAL PLAC\u00c9E POUR L'EFFACER. NAVIGUEZ DANS LE MENU EN TOUCHANT LES OBJETS CORRESPONDANT. "; 
				case ID_MENU_ITEM_DESCR:return "DESCRIPTION DES OBJETS DU MENU :\n1. JOUER - COMMENCER UN NOUVEAU JEU OU CONTINUER LE JEU EN PAUSE\n2. INSTRUCTIONS - LE BUT DU JEU, CONTR\u00d4LES, DESCRIPTION DES OBJETS DU MENU PRINCIPAL\n3. \u00c0 PROPOS - D\u00c9VELOPPEUR DU JEU ET LA VERSION\n4. MUSIC - SON ACTIV\u00c9 / D\u00c9SACTIV\u00c9\n5. QUITTER - SORTIR DU JEU\n";
				case ID_MENU:			return "MENU";
				case ID_BACK:			return "RETOUR";
				case ID_HELP_START: 	return  Resources.bTouchActivated ? "CONTR\u00d4LE DE BASE : TOUCHEZ LES CELLULES VIDES PUIS INS\u00c9REZ LE CHIFFRE D\u00c9SIR\u00c9 VIA LE CLAVIER SITU\u00c9 AU SOMMET." : "D\u00c9PLACEZ LE CRAYON SUR LA GRILLE AVEC DES TOUCHES DE NAVIGATION. APPUYEZ SUR LE NUM\u00c9RO SOUHAIT\u00c9 SUR LE CLAVIER POUR LE PLACER DANS LA PLACE D\u00c9SIR\u00c9E."; 
				case ID_HELP_START_2:	return "LA BASE DU JEU : UN NOMBRE NE PEUVENT PAS \u00caTRE PLAC\u00c9S DEUX FOIS DANS UNE LIGNE, UNE COLONNE OU DANS UN SOUS-CARR\u00c9 3X3. V\u00c9RIFIEZ UNE SOUS-GRILLE POUR LES CHIFFRES INUTILIS\u00c9S DE 1 \u00c0 9. PUIS V\u00c9RIFIEZ LA RANG\u00c9E ET LA COLONNE ET PLACEZ LE BON CHIFFRE INUTILIS\u00c9.";			
				case ID_HELP_ERASING:	return  Resources.bTouchActivated ? "EFFACEMENT : PRENEZ SIMPLEMENT LA GOMME EN TOUCHANT L'IC\u00d4NE DE LA GOMME ET EFFACEZ LES CHIFFRES VOUS AVEZ PLAC\u00c9 EN LES TOUCHANT." : "EFFACEMENT : PRENEZ SIMPLEMENT LA GOMME EN TOUCHANT LA TOUCHE DE FONCTION GAUCHE ET EFFACEZ LES CHIFFRES EN APPUYANT SUR LA TOUCHE 5.";
				case ID_NEW_GAME_QUESTION:	return "CECI EFFACERA LA GRILLE SAUVEGARD\u00c9E.\n\u00caTES-VOUS S\u00dbR? ";
			}
		
		/* DEUTSCH */
		if ( Texts.iLanguage == Texts.LANG_DEUTSCH )
			switch( iStrID )
			{
				case ID_NEXT_LEVEL:		return "LADEN...";
				case ID_INSTRUCTION:	return "ZIEL:\nDU MUSST DAS GANZE GITTER MIT DEN ZAHLEN VON 1 - 9 AUSF\u00dcLLEN, UM DAS SUDOKUR\u00c4TSEL ZU L\u00d6SEN. JEDE SPALTE, ZEILE UND JEDES 3X3 UNTERQUADRAT ENTH\u00c4LT ALLE ZAHLEN VON 1 BIS 9 JEWEILS GENAU EINMAL. MANCHE ZAHLEN SIND BEREITS ZUR HILFE VORGEBEN. W\u00c4HLE DIE SCHWIERIGKEIT UND DANN VIEL GL\u00dcCK!\nUM EINFACHER ZU ERKENNEN, WELCHE POSITION \u00dcBERSCHRIEBEN WERDEN KANN UND WELCHE ZAHLEN DIE POSITION EINSCHR\u00c4NKEN, BEACHTE DIE HIGHLIGHTS BEI DER NAVIGATION IM GITTER.";
				case ID_CONTROLS: 		return  Resources.bTouchActivated ? "STEUERUNG:\nTIPPE DIE LEEREN FELDER AN UND DANN W\u00c4HLE DIE GEW\u00dcNSCHTE NUMMER AN DER VIRTUELLEN TASTATUR AM BILDSCHIRM. TAUSCHE ZUM RADIERGUMMI BEIM DR\u00dcCKEN DER IKONE UND DANN TIPPE DIE GEW\u00c4HLTE NUMMER UM SIE ZU RADIEREN.\nNAVIGATION IM MEN\u00dc BEI MEN\u00dcITEMS ANTIPPEN." : "STEUERUNG:\nNAVIGATIONSTASTEN HOCH, RUNTER, LINKS, RECHTS - BEWEGE DEN CURSOR IM SPIEL\nNAVIGATIONSTASTEN HOCH, RUNTER, 2, 8 - NAVIGATION IM MEN\u00dc\nMITTLERE NAVIGATIONSTASTE, 5 - WAHL IM MEN\u00dc, RADIERGUMMI BENUTZEN\n1-9 - SCHREIBE ZAHLEN UNTER DEM STIFT\nLINKE FUNKTIONSTASTE - BEST\u00c4TIGEN, ZUM RADIERGUMMI TAUSCHEN\nRECHTE FUNKTIONSTASTE - ZUR\u00dcCK, ENDE, ZUTRITT INS INGAMEMEN\u00dc";  
				case ID_MENU_ITEM_DESCR:return "MEN\u00dcITEMS BESCHREIBUNG:\n1. SPIEL - EIN NEUES SPIEL BEGINNEN, ODER IM ALTEN FORTSETZEN\n2. ANLEITUNG - ZIEL DES SPIELS, STEUERUNG, BESCHREIBUNG DER ITEMS IM HAUPTMEN\u00dc\n3. \u00dcBER - SPIELENTWICKLER UND SPIELVERSION\n4. MUSIK - TON EIN / AUSSCHALTEN\n5. ENDE - SPIEL SCHLIE\u00dfEN";
				case ID_MENU:			return "MEN\u00dc";
				case ID_BACK:			return "ZUR\u00dcCK";
				case ID_HELP_START: 	return  Resources.bTouchActivated ? "GRUNDSTEUERUNG: TIPPE DIE LEEREN FELDER AN, DANN W\u00c4HLE DIE GEW\u00dcNSCHTE NUMMER AN DER VIRTUELLEN TASTATUR AUF DER OBERSEITE." : "BEWEGE DEN BLEISTIFT MIT DEN NAVIGATIONSTASTEN IM GITTER. DR\u00dcCKE DIE ZAHL AUF DER TASTATUR, DIE DU BENUTZEN M\u00d6CHTEST."; 
				case ID_HELP_START_2:	return "GRUNDLAGEN DES SPIELS: EINE ZAHL KANN NICHT ZWEIMAL IN EINER REIHE, EINER SPALTE UND EINEM 3X3 UNTERQUADRAT BENUTZT WERDEN. KONTROLLIERE DIE 3X3 UNTERQUADRATE F\u00dcR UNBENUTZTE ZAHLEN DER 1 BIS 9 REIHE. DANN KONTROLLIERE ZEILEN UND SPALTEN UND PLATZIERE DIE RICHTIGE, D.H. UNBENUTZTE NUMMER.";			
				case ID_HELP_ERASING:	return  Resources.bTouchActivated ? "RADIEREN: TAUSCHE EINFACH ZUM RADIERGUMMI BEIM DR\u00dcCKEN SEINER IKONE UND DANN TIPPE DIE BEI DIR PLATZIERTE ZAHL UM SIE ZU RADIEREN." : "RADIEREN: TAUSCHE EINFACH ZUM RADIERGUMMI BEIM DR\u00dcCKEN DER LINKEN FUNKTIONSTASTE UND RADIERE DIE BEI DIR PLATZIERTE ZAHLE, WOBEI DU DIE TASTE 5 DR\u00dcCKST.";
				case ID_NEW_GAME_QUESTION:	return "DIES WIRD DEIN ZUVOR GESPEICHERTES SPIEL L\u00d6SCHEN.\nBIST DU SICHER?";
			}
		
		/* ESPANOL */
		if ( Texts.iLanguage == Texts.LANG_ESPANOL )
			switch( iStrID )
			{
				case ID_NEXT_LEVEL:		return "CARGANDO...";
				case ID_INSTRUCTION:	return "OBJETIVO:\nTIENES QUE LLENAR TODA LA CUADR\u00cdCULA CON N\u00daMEROS DE 1 A 9 PARA RESOLVER EL ROMPECABEZAS DE SUDOKU.  CADA COLUMNA, L\u00cdNEA Y CASILLA 3X3 DEBEN CONTENER CADA CIFRA DE 1 A 9 Y LAS CIFRAS NO SE PUEDEN DUPLICAR. ALGUNOS N\u00daMEROS APARECEN YA DESDE PRINCIPIO PARA AYUDARTE. ESTOS N\u00daMEROS NO PUEDES CAMBIAR. \u00a1ELIGE EL NIVEL DE DIFICULTAD ADECUADO Y MUCHA SUERTE!\nPARA VER MEJOR CUALES CASILLAS PUEDEN VOLVER A ESCRIBIRSE Y CUALES CIFRAS LIMITAN LA POSICI\u00d3N ACTUAL, F\u00cdJATE EN LA MARCACI\u00d3N DURANTE MOVIMIENTO.";
				case ID_CONTROLS: 		return  Resources.bTouchActivated ? "CONTROL:\nPULSANDO MARCA LA CASILLA  VAC\u00cdA Y SEGUIDAMENTE SELECCIONA EL N\u00daMERO REQUERIDO EN EL CUADRANTE VIRTUAL DE ARRIBA.\nPULSA EL ICONO DE GOMA Y BORRA EL N\u00daMERO POR EL OTRO CLICK.\nNAVEGA EN EL MEN\u00da HACIENDO EL CLICK EN LOS \u00cdTEMS." : "CONTROL:\nTECLAS DE NAVEGACI\u00d3N HACIA ARRIBA, ABAJO, A LA IZQUIERDA Y A LA DERECHA - MOVIMIENTO DEL CURSOR EN EL JUEGO\nTECLAS DE NAVEGACI\u00d3N HACIA ARRIBA, ABAJO, 2, 8 - NAVEGACI\u00d3N DEL MEN\u00da\nTECLA CENTRAL DE NAVEGACI\u00d3N, 5 - SELECCI\u00d3N DEL MEN\u00da, UTILIZA GOMA\n1-9 - ESCRIBE N\u00daMERO BAJO L\u00c1PIZ\nTECLA IZQUIERDA DE SOFTWARE - CONFIRMA, PON LA GOMA\nTECLA DERECHA DE SOFTWARE - VOLVER, SALIR, ACCESO AL MEN\u00da DEL JUEGO";  
				case ID_MENU_ITEM_DESCR:return "DESCRIPCI\u00d3N DE \u00cdTEMS EN EL MEN\u00da:\n1. JUEGO - COME\u00c7AR UM JOGO NOVO OU CONTINUAR NUM JOGO PAUSADO\n2. INSTRUCCIONES - OBJETIVO DEL JUEGO, CONTROL, DESCRIPCI\u00d3N DE \u00cdTEMS DEL MEN\u00da\n3. ACERCA DE - AUTOR DEL JUEGO Y LA VERSI\u00d3N\n4. M\u00daSICA - APAGAR/ENCENDER EL SONIDO\n5. SALIR - SALIR DE APLICACI\u00d3N";
				case ID_MENU:			return "MEN\u00da";
				case ID_BACK:			return "ATR\u00c1S";
				case ID_HELP_START: 	return  Resources.bTouchActivated ? "CONTROL B\u00c1SICO: PULSANDO MARCA LA CASILLA  VAC\u00cdA Y SEGUIDAMENTE SELECCIONA EL N\u00daMERO REQUERIDO EN EL CUADRANTE VIRTUAL DE ARRIBA. " : "MU\u00c9VETE CON EL L\u00c1PIZ EN LAS CASILLAS POR LAS TECLAS DE NAVEGACI\u00d3N. PARA INSCRIBIR EL N\u00daMERO REQUERIDO EN LA CASILLA, PULSA EL N\u00daMERO DESEADO EN EL TECLADO."; 
				case ID_HELP_START_2:	return "PRINCIPIOS DE JUEGO: NINGUNA CIFRA SE PUEDE REPETIR DOS VECES EN LA L\u00cdNEA, COLUMNA O EN LA CASILLA 3X3. REVISA LOS CUADRADITOS 3X3 PARA LOS N\u00daMEROS DE 1 A 9 NO UTILIZADOS. A CONTINUACI\u00d3N REVISA LA L\u00cdNEA, LA COLUMNA Y COLOCA CORRECTAMENTE EL N\u00daMERO NO UTILIZADO. ";			
				case ID_HELP_ERASING:	return  Resources.bTouchActivated ? "ELIMINACI\u00d3N: SIMPLEMENTE PULSA EL ICONO DE LA GOMA Y PULSANDO OTRA VEZ BORRAS EL N\u00daMERO." : "ELIMINACI\u00d3N: SIMPLEMENTE CON LA TECLA FUNCIONAL DE IZQUIERDA PONES LA GOMA Y BORRAS LOS N\u00daMEROS INTRODUCIDOS PULSANDO LA TECLA 5. ";
				case ID_NEW_GAME_QUESTION:	return "ESTO BORRAR\u00c1 EL JUEGO SALVADO PREVIAMENTE.\n\u00bfEST\u00c1S SEGURO?";
			}
		
		/* PORTUGUESE */
		if ( Texts.iLanguage == Texts.LANG_PORTUGUES )
			switch( iStrID )
			{
				case ID_NEXT_LEVEL:		return "A CARREGAR...";
				case ID_INSTRUCTION:	return "OBJETIVO:\nPRECISA PREENCHER TODA A GRADE COM OS N\u00daMEROS DE 1 A 9 PARA RESOLVER O SUDOKU. CADA COLUNA, LINHA E SUB-QUADRADO 3X3 DEVE INCLUIR CADA UM DOS NOVE D\u00cdGITOS QUE N\u00c3O PODEM ESTAR DUPLICADOS. ALGUNS N\u00daMEROS EST\u00c3O PRESENTES DESDE O COME\u00c7O PARA AJUD\u00c1-LO. ESTES N\u00c3O PODEM SER ALTERADOS. ESCOLHA A DIFICULDADE ADEQUADA E BOA SORTE!\nPARA VER MELHOR QUAIS QUADRADOS PODEM SER SUBSTITU\u00cdDOS E QUAIS N\u00daMEROS LIMITAM A POSI\u00c7\u00c3O ATUAL, OBSERVA O DESTAQUE DURANTE O MOVIMENTO.";
				case ID_CONTROLS: 		return  Resources.bTouchActivated ? "COMANDO:\nTOQUE E MARQUE UMA CAIXA VAZIA E, EM SEGUIDA, TOCANDO ESCOLHA O N\u00daMERO PRETENDIDO NO MOSTRADOR VIRTUAL.\nTOQUE NO \u00cdCONE DE BORRACHA E COM OUTRO CLIQUE APAGUE O N\u00daMERO.\nNAVEGUE ATRAV\u00c9S DO MENU TOCANDO NO MENU DE ITENS." : "COMANDO:\nTECLA DE NAVEGA\u00c7\u00c3O PARA CIMA, PARA BAIXO, ESQUERDA, DIREITA - MOVIMENTO DO CURSOR NO JOGO\nTECLA DE NAVEGA\u00c7\u00c3O PARA CIMA, PARA BAIXO, 2, 8 - NAVEGA\u00c7\u00c3O NO MENU\nTECLA DE NAVEGA\u00c7\u00c3O CENTRAL, 5 - SELE\u00c7\u00c3O NO MENU, USE A BORRACHA\n1-9 - ENTRE OS N\u00daMEROS SOB A CANETa\nTECLA ESQUERDA - CONFIRME, TROQUE PARA BORRACHA\nTECLA DIREITA - VOLTAR, DESLIGAR, ACESSO AO MENU NO JOGO";  
				case ID_MENU_ITEM_DESCR:return "DESCRI\u00c7\u00c3O DOS ITENS DE MENU:\n1. JOGA - COME\u00c7AR UM JOGO NOVO OU CONTINUAR NUM JOGO PAUSADO\n2. INSTRU\u00c7\u00d5ES - OBJETIVO DO JOGO, COMANDO, DESCRI\u00c7\u00c3O DOS ITENS DO MENU\n3. SOBRE - O AUTOR, VERS\u00c3O DO JOGO\n4. M\u00daSICA - LIGAR / DESLIGAR O SOM\n5. FIM - DESLIGAR O APLICATIVO";
				case ID_MENU:			return "MENU";
				case ID_BACK:			return "VOLTAR";
				case ID_HELP_START: 	return  Resources.bTouchActivated ? "CONTROLES B\u00c1SICOS: TOQUE E MARQUE UMA CAIXA VAZIA E, EM SEGUIDA, TOCANDO ESCOLHA O N\u00daMERO PRETENDIDO NO MOSTRADOR VIRTUAL EM CIMA." : "MOVA O L\u00c1PIS PELOS QUADRADOS USANDO AS TECLAS DE NAVEGA\u00c7\u00c3O. PRESSIONE O N\u00daMERO DESEJADO NO TECLADO E INSIRA O D\u00cdGITO NO RESPETIVO QUADRADO."; 
				case ID_HELP_START_2:	return "FUNDAMENTOS DO JOGO: NENHUM D\u00cdGITO PODE OCORRER DUAS VEZES EM UMA LINHA, COLUNA OU NUM PEQUENO QUADRADO DE 3X3. VERIFIQUE OS PEQUENOS QUADRADOS 3X3 PARA OS N\u00daMEROS N\u00c3O UTILIZADOS DE 1 A 9. DEPOIS VERIFIQUE A LINHA E COLUNA E POSICIONE O N\u00daMERO CORRETO/N\u00c3O UTILIZADO.";			
				case ID_HELP_ERASING:	return  Resources.bTouchActivated ? "APAGAR: BASTA TOCAR NO \u00cdCONE DE BORRACHA E TOQUE DE NOVO PARA APAGAR O N\u00daMERO." : "APAGAR: BASTA SELECIONAR A BORRACHA USANDO A TECLA DE FUN\u00c7\u00c3O ESQUERDA E APAGUE OS N\u00daMEROS ENTRADOS PRESSIONANDO A TECLA 5.";
				case ID_NEW_GAME_QUESTION:	return "ISSO IR\u00c1 APAGAR O SEU JOGO ANTERIOR. TEM CERTEZA DE QUE DESEJA CONTINUAR?";
			}
		
		// Reached when Texts.iLanguage equals none of the five language constants, or when the ID
		// has no case in the chosen language, as with 6.
		return "NAN";						
	}//end getString()
	
	
	/**
	 *	Function returns the width of the passed string.
	 */
	public static final int getTextWidth( String sText )
	{
		// Delegates to the shared font, the same object that drawTextAtPos draws with.
		return pBitmapFont.getTextWidth( sText );
	}//end getTextWidth()
	
	/**
	 *	Function returns the width of the char array.
	 */
	public static final int getCharsWidth( char[] acText, int iOffset, int iLength )
	{
		// Measures acText from iOffset for iLength characters straight from the array, without
		// building a String. separateText relies on this to test each candidate line in place.
		return pBitmapFont.getCharsWidth( acText, iOffset, iLength );	
	}//end getCharsWidth()
	
	/** 
	 * 	Function returns the height of the text.
	 */
	public static final int getFontHeight( )
	{
		// Line height of the shared font; it does not depend on any particular text.
		return pBitmapFont.getHeight();	
	}//end getFontHeight
	
	
	/**
	 *	Function draws the text at the given position.
	 */
	public static void drawTextAtPos( Graphics pGraphics, int iPosX, int iPosY, String sText )
	{
		pBitmapFont.drawTextAtPos( pGraphics, iPosX, iPosY, sText );		
	}//end drawTextAtPos()
	
	/**
	 *	Function is separating the string into vector of strings so that they have
	 *	width defined by input variable.
	 */
	public static final Vector separateText( String strText, int iWidth )
	{
		// A null strText throws NullPointerException here. An empty one skips both the loop and
		// the rest check, giving an empty Vector.
		char[]	acText 			= strText.toCharArray();
		// Every element added is a String holding one output line, in the order the lines appear
		// in the text.
		Vector	vecResult 		= new Vector();;
		
		// iStartIndex is where the current line begins. iLastOkIndex is the last space at which
		// the line still fitted, or equals iStartIndex when no such space is known, so
		// "iLastOkIndex > iStartIndex" means a fitting break exists.
		int		iStartIndex 	= 0;
		int		iLastOkIndex	= 0;
		int		iLen			= acText.length;
		
		// Only spaces and newlines are examined. Every other character just extends the current
		// word, so cuts happen only at these break characters.
		for ( int i = 0; i < iLen; i++ ){
			
			if ( (acText[i] == ' ') || (acText[i] == '\n') )
			{
				// Measures from the line start up to, but not including, the break. The test is
				// strict, so a line exactly iWidth wide counts as too wide. Worked example,
				// assuming each character measured 1 and iWidth were 6: in "AB CD EF GH" the
				// breaks at 2 and 5 measure 2 and 5, so iLastOkIndex becomes 2, then 5.
				if ( getCharsWidth( acText, iStartIndex, i - iStartIndex ) < iWidth  )
				{
					if ( acText[i]  == '\n' )
					{
						// Blank lines survive. A newline right at the line start adds an empty
						// String, so with a positive iWidth, "\n\nA" yields two empty lines
						// followed by "A".
						vecResult.addElement( new String( acText, iStartIndex, i - iStartIndex ) );

						/* the new line was marked, so we start with new segment from the next char */
						iStartIndex = i + 1;
						iLastOkIndex = iStartIndex;
					}
					else
						iLastOkIndex = i;
				}
				else
				{
					/* Exceeding the string size */
					if ( iLastOkIndex > iStartIndex )
					{
						// Continuing the example, at i=8 "AB CD EF" measures 8, which is not below
						// 6. "AB CD" is emitted up to iLastOkIndex 5, without its space, and the
						// next line restarts at 6.
						vecResult.addElement( new String( acText, iStartIndex, iLastOkIndex - iStartIndex ) );						
						
						// Stepping i back makes the loop meet the same newline again, now measured
						// against the shortened line, so that newline can still end its line.
						if ( acText[i] == '\n' ) // next cycle starts from the next char
							i--;
						
						// The next line begins after the last break that fitted, and the space at
						// the current position is the next break candidate; a newline has none.
						iStartIndex = iLastOkIndex + 1;
						// In the example, the space at 8 becomes the new candidate. The rest "EF
						// GH" measures 5 and is added whole by the rest check, giving ["AB CD",
						// "EF GH"].
						iLastOkIndex = ( acText[i] == ' ' ) ? i : iStartIndex;
					}
					/* One word is longer than alowed -> JUST STORE THE LINE !!!!! */
					else
					{
						// A word too wide to fit, with no earlier space to cut at, is stored
						// whole, so a returned line can be wider than iWidth.
						vecResult.addElement( new String( acText, iStartIndex, i - iStartIndex ) );
						// Skips the break character so it belongs to neither line.
						iStartIndex = i + 1;						
						iLastOkIndex = iStartIndex;
					}
				}//ENDIF string is too long
				
			}//ENDIF alone word
				
		}//END for 
		
		/* If there is some rest, just check it's size */
		if ( iStartIndex < iLen )
		{
			// Text after the last space or newline is never checked inside the loop, so it gets
			// its own check here. With no rest, as in "A\n", nothing more is added, so "A\n"
			// yields only ["A"]. A rest with no break in it is kept whole.
			if ( iLastOkIndex <= iStartIndex || getCharsWidth( acText, iStartIndex, acText.length - iStartIndex ) < iWidth  )
				vecResult.addElement( new String( acText, iStartIndex, iLen - iStartIndex ) );
			else
			{
				// The rest is split only once, at the last fitting space: first the part before
				// it, then the part after it.
				vecResult.addElement( new String( acText, iStartIndex, iLastOkIndex - iStartIndex ) );
				// Starts one past iLastOkIndex so the space used as the cut is dropped.
				vecResult.addElement( new String( acText, iLastOkIndex + 1, acText.length - iLastOkIndex - 1 ) );
			}		
		}
		// END if rest		
		
		System.gc();
		// Inner spaces stay in the lines, while a space or newline used as a cut appears in
		// neither neighbouring line.
		return vecResult;
	}//end separateText()
	
	
}//end class TextsDescription
