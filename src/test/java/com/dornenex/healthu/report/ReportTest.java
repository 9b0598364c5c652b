/*
 * Walks the problem-report flow from the home screen. The title icon click starts the report
 * screen, which the test builds from that recorded intent. Each row click starts a chooser
 * wrapping a SENDTO mail intent whose body is inspected. The title icon starts the FAQ selection
 * screen and the back icon finishes the report screen. The main looper is idled after each click
 * so posted click handlers run before the next started activity is read.
 */
package com.dornenex.healthu.report;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.business.wifi.WifiFaqSelectActivity;
import com.dornenex.healthu.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;



/**
 * Reporting a problem: the home title's report icon opens ReportActivity; its two rows write an
 * e-mail to support (the phone's details, or the text template above them) and its title icon
 * opens the FAQ.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Before
    public void setUp() throws Exception {
        // A returning user makes the launcher open straight onto the main screen that holds the
        // report icon.
        AppStartTest.returningUser();
    }

    /** The e-mail inside the chooser the row started. */
    private static Intent mail(Activity report) {
        // Each call consumes the next recorded start, so it has to be called once per row click,
        // in click order.
        Intent chooser = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail travels as the chooser's EXTRA_INTENT. Its recipient appears both in the mailto
        // data and in EXTRA_EMAIL.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@company.example", mail.getDataString());
        assertArrayEquals(new String[]{"support@company.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        return mail;
    }

    @Test
    public void homeReportIconOpensReportWhoseRowsWriteAnEmailAndWhoseIconOpensTheFaq() {
        // The cast fails if the launched screen is not the main screen.
        MainActivity main = (MainActivity) AppStartTest.launch();
        View icon = main.findViewById(R.id.iv_title_share);
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), next.getComponent().getClassName());
        // Building from the captured intent keeps any extras it carries; setup() takes the screen
        // through create, start and resume.
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, next).setup().get();
        assertEquals(report.getString(com.dornenex.theme.R.string.report_title),
                ((TextView) report.findViewById(R.id.tv_title)).getText().toString());

        report.findViewById(R.id.report_id_mail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The phone details read here are reused below: the template mail must end with the same
        // text.
        String details = mail(report).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(details, details.contains(report.getString(com.dornenex.theme.R.string.phoneModel) + android.os.Build.MODEL));
        assertTrue(details, details.contains("Android Ver:" + android.os.Build.VERSION.SDK_INT));

        report.findViewById(R.id.report_id_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String text = mail(report).getStringExtra(Intent.EXTRA_TEXT);
        // The template's first line is followed by CRLF before the rest of the body.
        assertTrue(text, text.startsWith(report.getString(com.dornenex.theme.R.string.report_mail_text_1) + "\r\n"));
        assertTrue(text, text.contains(report.getString(com.dornenex.theme.R.string.report_mail_text_2)));
        assertTrue(text, text.endsWith(details));

        report.findViewById(R.id.iv_title_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WifiFaqSelectActivity.class.getName(),
                shadowOf(report).getNextStartedActivity().getComponent().getClassName());
        // The back icon finishes the report screen without starting anything.
        report.findViewById(R.id.iv_Left).performClick();
        assertTrue(report.isFinishing());
    }
}
