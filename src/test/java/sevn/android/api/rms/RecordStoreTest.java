/*
 * Checks, under Robolectric, that RecordStore saves and reloads records through the app's Context,
 * which setUp supplies by building a GameThread. Most tests write one record with the helper,
 * reopen the store without create, and then check reading, deleting a record or deleting the whole
 * store.
 */
package sevn.android.api.rms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.seltenor.sevn.wulingame.uc.GameThread;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecordStoreTest {
	@Before
	public void setUp() {
		// RecordStore reaches the files through the game thread's Context; holder and handler
		// are only stored.
		new GameThread(null, RuntimeEnvironment.getApplication(), null);
	}

	/**
	 * Creates the store if it is absent and closes it after one add, so the record must come back
	 * from storage on the next open.
	 */
	private static void write(String name, byte[] data) throws Exception {
		RecordStore store = RecordStore.openRecordStore(name, true);
		store.addRecord(data, 0, data.length);
		store.closeRecordStore();
	}

	@Test
	public void writtenRecordIsReadBack() throws Exception {
		write("Server", new byte[] {0, 3, 'a', 'b', 'c'});
		RecordStore store = RecordStore.openRecordStore("Server", false);
		assertArrayEquals(new byte[] {0, 3, 'a', 'b', 'c'}, store.getRecord(1));
		store.closeRecordStore();
	}

	@Test(expected = RecordStoreNotFoundException.class)
	public void openingAnAbsentStoreWithoutCreateThrows() throws Exception {
		RecordStore.openRecordStore("tongji", false);
	}

	@Test
	public void deleteRecordEmptiesTheStore() throws Exception {
		write("tongji", new byte[] {1, 2, 3, 4});
		RecordStore store = RecordStore.openRecordStore("tongji", false);
		store.deleteRecord(1);
		store.closeRecordStore();
		// A deleted record reads back as an empty array, not as an exception.
		assertEquals(0, RecordStore.openRecordStore("tongji", false).getRecord(1).length);
	}

	@Test(expected = RecordStoreNotFoundException.class)
	public void deletedStoreIsGone() throws Exception {
		write("Server", new byte[] {9});
		RecordStore.deleteRecordStore("Server");
		RecordStore.openRecordStore("Server", false);
	}
}
