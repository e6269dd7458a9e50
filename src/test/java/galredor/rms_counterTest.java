/*
 * Checks that rms_counter keeps values by name in the counter record store and reads back an empty
 * string for names it does not hold.
 */
package galredor;

import static org.junit.Assert.assertEquals;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

/** rms_counter on the host's record store. */
public class rms_counterTest {

    @BeforeClass
    public static void start() {
        Phone.start();
    }

    static int records() throws Exception {
        RecordStore rs = RecordStore.openRecordStore("counter", true);
        int n = rs.getNumRecords();
        rs.closeRecordStore();
        return n;
    }

    @Test
    public void setAddsOnceThenReplaces() throws Exception {
        assertEquals("", rms_counter.Set("best", "120"));
        assertEquals("120", rms_counter.Get("best"));
        // The record count after the first Set is kept, so the second Set of the same name must
        // replace its record rather than add one.
        int n = records();
        rms_counter.Set("best", "250");
        assertEquals("250", rms_counter.Get("best"));
        assertEquals(n, records());
    }

    @Test
    public void getOfNameNeverSetIsEmpty() {
        rms_counter.Set("stage", "2");
        assertEquals("", rms_counter.Get("level"));
    }
}
