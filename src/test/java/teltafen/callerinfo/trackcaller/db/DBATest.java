/*
 * Tests DBA against a Robolectric database, opening a new adapter before each test and closing it
 * afterwards. The pin tests insert three rows and check the distinct pins, every place, and every
 * pin including repeats. The circle and operator tests insert two rows, read them back and clear
 * them. The upgrade test calls the private helper's onUpgrade directly.
 */
package teltafen.callerinfo.trackcaller.db;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBATest {
	private DBA db;

	@Before
	public void open() {
		db = new DBA(RuntimeEnvironment.getApplication()).open();
	}

	@After
	public void close() {
		db.close();
	}

	@Test
	public void pinCodes() {
		db.insertStateDistricPlacePinDetail("Kerala", "Ernakulam", "Aluva", "683101");
		db.insertStateDistricPlacePinDetail("Kerala", "Ernakulam", "Edathala", "683101");
		db.insertStateDistricPlacePinDetail("Kerala", "Ernakulam", "Kalamassery", "683104");
		// 683101 is inserted twice but expected once, so getPinCodeNumber drops repeats. This list
		// is compared unsorted, while places and all are sorted first.
		assertEquals(asList("683101", "683104"), db.getPinCodeNumber());
		List<String> places = db.getPinCodePlaceName();
		Collections.sort(places);
		assertEquals(asList("Aluva", "Edathala", "Kalamassery"), places);
		// getAll4DigitNumber keeps both 683101 rows, so three values come back.
		List<String> all = db.getAll4DigitNumber();
		Collections.sort(all);
		assertEquals(asList("683101", "683101", "683104"), all);
	}

	@Test
	public void savedCircles() {
		db.insertCircle("Kerala", "Kerala circle");
		db.insertCircle("Delhi", "Delhi circle");
		// The list is compared unsorted, so descriptions are expected in the order they were
		// inserted.
		assertEquals(asList("Kerala circle", "Delhi circle"), db.getSavedCirclesDesc());
		db.delete_Saved_Circles();
		assertEquals(asList(), db.getSavedCirclesDesc());
	}

	@Test
	public void savedOperators() {
		db.insertOperator("Airtel", "Airtel GSM");
		db.insertOperator("Jio", "Jio 4G");
		assertEquals(asList("Airtel", "Jio"), db.getSavedOperatorsName());
		db.delete_Saved_Operators();
		assertEquals(asList(), db.getSavedOperatorsName());
	}

	@Test
	public void upgradeRebuildsEmptyTables() throws Exception {
		db.insertOperator("Airtel", "Airtel GSM");
		// DatabaseHelper is a nested class with a Context constructor. It is reached by reflection
		// and made accessible.
		Constructor<?> helper = Class.forName(DBA.class.getName() + "$DatabaseHelper").getDeclaredConstructor(Context.class);
		helper.setAccessible(true);
		SQLiteOpenHelper upgrade = (SQLiteOpenHelper) helper.newInstance(RuntimeEnvironment.getApplication());
		// The empty list read through db afterwards means the upgrade from version 1 to 2 left the
		// operator table without the row inserted above.
		upgrade.onUpgrade(upgrade.getWritableDatabase(), 1, 2);
		upgrade.close();
		assertEquals(asList(), db.getSavedOperatorsName());
	}
}
