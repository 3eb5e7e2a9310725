/*
 * Checks the clock and move-count texts, the dda stepping and the menu's keys, taps and animation
 * by setting inputs, calling the code and comparing the resulting texts, positions, selections and
 * callbacks. Resources and MenuAnimation are driven through static fields, so each check sets the
 * fields it reads just before the call.
 */
package sk.minotra.masterofsudokugame.tt;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import simple.input.Key;
import simple.input.Keys;

/** The clock and move texts, the menu's keys and taps, the menu animation. */
public class RulesTest {

	@Test
	public void convertTimeWritesMinutesAndSecondsWithLeadingZeros() {
		// Times are in milliseconds: 65000 is 65 s, giving "01:05", and 6000000 is 100 minutes, so
		// minutes are not capped at two digits.
		long[] alTimes = { 0, 65000, 725000, 6000000 };
		String[] astrTexts = { "00:00", "01:05", "12:05", "100:00" };
		for (int i = 0; i < alTimes.length; i++) {
			Resources.lTime = alTimes[i];
			Resources.convertTime();
			assertEquals(astrTexts[i], Resources.sTime);
		}
	}

	@Test
	public void intToStringMovePadsToThreeDigits() {
		int[] aiMoves = { 7, 42, 1234 };
		// 1234 shows that a count wider than three digits is kept whole rather than cut.
		String[] astrTexts = { "007", "042", "1234" };
		for (int i = 0; i < aiMoves.length; i++) {
			Resources.iCountMove = aiMoves[i];
			Resources.intToStringMove();
			assertEquals(astrTexts[i], Resources.sCountMove);
		}
	}

	@Test
	public void ddaStepsTowardATargetInLineWithTheStartAndStopsOnIt() {
		Resources.setDda(0, 0);
		Resources.dda(10, 0, 1);
		assertEquals(2, Resources.getDdaPosX());
		// Five more steps of 2 from x = 2 would reach 12, so the expected 10 shows dda stops on
		// the target instead of passing it.
		for (int i = 0; i < 5; i++)
			Resources.dda(10, 0, 1);
		assertEquals(10, Resources.getDdaPosX());
		assertEquals(0, Resources.getDdaPosY());
	}

	@Test
	public void menuKeysWrapAroundAndActivateTheSelectedItemAndTapsActivateTheItemTapped() {
		List<Integer> lstActivated = new ArrayList<Integer>();
		MenuSystem pMenu = new MenuSystem();
		pMenu.setMenuItemActivator(lstActivated::add);
		for (int i = 0; i < 3; i++)
			pMenu.addMenuItem(new CMenuItem("ITEM", 100, 100 + 50 * i, 200, 40));
		Key pKey = new Key();
		pKey.iValue = '2';
		pMenu.keyPressed(pKey);
		assertEquals(2, pMenu.getSelectedItem());
		pKey.iValue = '8';
		pMenu.keyPressed(pKey);
		assertEquals(0, pMenu.getSelectedItem());
		// A second '8' moves from 0 to 1, so the right soft key activates item 1, the first entry
		// in the list.
		pMenu.keyPressed(pKey);
		pKey.iValue = Keys.KEY_FNRIGHT;
		pMenu.keyPressed(pKey);
		// (150, 220) falls inside item 2, so the tap both activates it and selects it.
		pMenu.pointerPressed(150, 220);
		assertEquals("[1, 2]", lstActivated.toString());
		assertEquals(2, pMenu.getSelectedItem());
	}

	@Test
	public void menuAnimationOpensInOneUpdateAndClosesAndShiftsDownInFour() {
		List<String> lstEvents = new ArrayList<String>();
		IMenuAnimationListener pListener = new IMenuAnimationListener() {
			public void onMenuOpened() {
				lstEvents.add("opened");
			}

			public void onMenuClosed() {
				lstEvents.add("closed");
			}
		};
		MenuAnimation.openMenu(pListener);
		MenuAnimation.update();
		assertEquals(MenuAnimation.MSTATE_IDLE, MenuAnimation.iState);
		MenuAnimation.closeMenu(pListener);
		// Closing needs four updates, so "closed" must still be missing after three.
		for (int i = 0; i < 3; i++)
			MenuAnimation.update();
		assertEquals("[opened]", lstEvents.toString());
		MenuAnimation.update();
		assertEquals("[opened, closed]", lstEvents.toString());
		assertEquals(MenuAnimation.MSTATE_IDLE, MenuAnimation.iState);
		// shifting down runs 15 px an update up to 60
		MenuAnimation.shiftMenu(pListener, MenuAnimation.MSTATE_SHIFT_DOWN);
		for (int i = 0; i < 3; i++)
			MenuAnimation.update();
		// Three updates of 15 px give 45, short of the 60 limit, so the shift is still running.
		assertEquals(45, MenuAnimation.iStateOffsetActual);
		MenuAnimation.update();
		assertEquals(MenuAnimation.MSTATE_IDLE, MenuAnimation.iState);
	}
}
