/*
 * Checks the report screen's PDF export end to end under Robolectric. Records are stored through
 * Records, the report tab is opened and its radio button and spinners are set through the
 * ReportTest helpers, and then the export button is clicked. Without storage permission the click
 * only requests it, and nothing is written until onRequestPermissionsResult reports a grant; with
 * permission already held the file is written at once. onlyReport drains the main looper, requires
 * exactly one file in the export folder and extracts the text of every page, so each test asserts
 * on plain text rather than on layout.
 */
package com.evrato.dailyexpense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;

import com.evrato.dailyexpense.activity.MainActivity2;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class PdfExportTest {
    /**
     * Read and write storage permissions. The first one is the permission the activity is expected
     * to request first, and the whole array is used both when granting and when replaying the
     * permission result.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void withoutPermissionTheButtonAsksAndTheGrantWritesTheDetailedMonthReport() throws IOException {
        // Income categories 1 and 2 are expected to appear as Salary and Business in the report.
        // Their amounts, 900 + 250, give the 1150 total checked at the end.
        Records.income("900", "1", "March", "2025");
        Records.income("250", "2", "March", "2025");
        MainActivity2 main = ReportTest.openReport();
        ReportTest.choose(main, R.id.stastics_rb_month, "March", "2025", "Income");

        main.findViewById(R.id.pdf_export).performClick();
        PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(STORAGE[0], request.requestedPermissions[0]);
        // No file yet shows that the click stopped at the permission request and wrote nothing.
        assertEquals(0, reports().length);

        // The grant is applied to the shadow application before the callback runs, so any
        // permission check made inside the callback sees both permissions as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Replays the system's answer using the request code the activity itself used, which is
        // how the activity matches the result to the pending export.
        main.onRequestPermissionsResult(request.requestCode, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        String text = onlyReport();
        assertTrue(text, text.contains("Expense Manager"));
        assertTrue(text, text.contains("March-2025 Monthly Income Report"));
        assertTrue(text, text.contains("Payer"));
        assertTrue(text, text.contains("Salary"));
        assertTrue(text, text.contains("Business"));
        assertTrue(text, text.contains("1150"));
    }

    @Test
    public void withPermissionTheButtonWritesTheTotalsOfAYear() throws IOException {
        Records.expense("300", "1", "March", "2025");
        Records.income("700", "1", "May", "2025");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity2 main = ReportTest.openReport();
        // In yearly mode the month spinner is still set, here to January, but the report is
        // expected to cover all of 2025. That is why the March expense and the May income both
        // appear.
        ReportTest.choose(main, R.id.stastics_rb_year, "January", "2025", "Totals");

        main.findViewById(R.id.pdf_export).performClick();
        // Null proves that the export went ahead without asking for permission.
        assertNull(shadowOf(main).getLastRequestedPermission());

        String text = onlyReport();
        assertTrue(text, text.contains("2025 - Yearly Report"));
        assertTrue(text, text.contains("300"));
        assertTrue(text, text.contains("700"));
    }

    @Test
    public void summaryWritesTheYearlyTotalsOfExpenseAndIncome() throws IOException {
        Records.expense("500", "1", "May", "2024");
        Records.income("1200", "1", "March", "2024");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity2 main = ReportTest.openReport();
        // Summary mode with 2025 chosen is still expected to list 2024's totals, because every
        // record here is in 2024.
        ReportTest.choose(main, R.id.stastics_rb_summary, "January", "2025", "Totals");

        main.findViewById(R.id.pdf_export).performClick();

        String text = onlyReport();
        assertTrue(text, text.contains("2024"));
        assertTrue(text, text.contains("500"));
        assertTrue(text, text.contains("1200"));
        // Guards against missing values being printed as the literal word null in the summary
        // table.
        assertTrue(text, !text.contains("null"));
    }

    private static File[] reports() {
        // listFiles returns null when the folder does not exist yet. That null becomes an empty
        // array, so callers can always count files.
        File[] files = new File(Environment.getExternalStorageDirectory(), "ExpenseManager/PDF Files").listFiles();
        return files == null ? new File[0] : files;
    }

    private static String onlyReport() throws IOException {
        // Runs posted work first, so a file written from a task queued on the main looper exists
        // before the folder is listed.
        shadowOf(Looper.getMainLooper()).idle();
        File[] files = reports();
        // Exactly one file must exist; a second one would mean the export ran twice or a file was
        // left over from earlier.
        assertEquals(1, files.length);
        PdfReader reader = new PdfReader(files[0].getPath());
        StringBuilder text = new StringBuilder();
        // PdfReader numbers pages from 1, so the loop starts at 1 and includes the last page.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(new PdfTextExtractor(reader).getTextFromPage(page)).append('\n');
        }
        reader.close();
        return text.toString();
    }
}
