/*
 * Drives the question list screen: it clicks the fourth row, takes the intent the list would have
 * started, and builds the detail screen from that intent. It then checks the detail screen's
 * title, car, number of answers and back button.
 */
package com.seltalio.dpt.oneclick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.activity.QuestionDescriptionActivity;
import com.seltalio.dpt.ui.activity.QuestionListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 快问专家 (QuestionListActivity, which nothing in the program starts): a sample question opens its page. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

    /**
     * Casts the found view to TextView, so a missing id or a view without text fails with an
     * exception rather than an assertion.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aTappedQuestionOpensWithItsCarAndAnswers() {
        QuestionListActivity list = Robolectric.buildActivity(QuestionListActivity.class).setup().get();
        assertEquals("快问专家", text(list, R.id.top_view_text));
        ListView rows = list.findViewById(R.id.listview);
        // Position and id 3 pick the fourth row; the row view is passed as null, so the test
        // relies on the item listener reading only the position.
        rows.performItemClick(null, 3, 3);
        // Robolectric records started activities instead of launching them, so the detail screen
        // exists only once it is built from this intent.
        Intent open = shadowOf(list).getNextStartedActivity();

        QuestionDescriptionActivity question = Robolectric.buildActivity(QuestionDescriptionActivity.class, open).setup().get();
        assertEquals("问题描述", text(question, R.id.top_view_text));
        assertEquals("车加油后不能启动了，要踩油门能启动，松油门就熄火，加油发闷怎么破？", text(question, R.id.title));
        assertEquals("宝马x5", text(question, R.id.chepai));
        // The answers are counted through the adapter, so the rows need not be laid out.
        assertEquals(2, ((ListView) question.findViewById(R.id.kuaiwenxiangqing_list)).getAdapter().getCount());
        question.findViewById(R.id.top_view_back).performClick();
        assertTrue(question.isFinishing());
    }
}
