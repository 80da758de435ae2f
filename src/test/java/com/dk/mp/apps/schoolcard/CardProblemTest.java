/*
 * Checks the card FAQ: the list from getProblemList is shown and stored, and a tapped question
 * opens its answer from getProblemContent. Reopening the list keeps the stored rows even when the
 * server sends none.
 */
package com.dk.mp.apps.schoolcard;

import static com.dk.mp.apps.schoolcard.CardActivityTest.last;
import static com.dk.mp.apps.schoolcard.CardActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.schoolcard.ui.CardActivity;
import com.dk.mp.apps.schoolcard.ui.CardProblemActivity;
import com.dk.mp.apps.schoolcard.ui.CardProblemListActivity;
import com.dk.mp.testing.CampusServerRule;
import com.dk.mp.testing.Loop;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardProblemTest {
    @Rule
    public CampusServerRule campus = new CampusServerRule();

    /**
     * Waits until the activity has set an adapter, which marks the end of its load.
     */
    private static ListView loaded(CardProblemListActivity problems) {
        ListView list = (ListView) problems.findViewById(R.id.listView);
        Loop.until(() -> list.getAdapter() != null);
        return list;
    }

    private static String name(ListView list, int row) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.problem)).getText().toString();
    }

    @Test
    public void faqListIsKeptInSqliteAndATapShowsTheAnswer() {
        campus.server.answer("apps/schoolCardRest/getProblemList", "{\"data\":[{\"idProblem\":\"p2\",\"nameProblem\":\"如何充值\",\"timeProblem\":\"1\"},"
                + "{\"idProblem\":\"p1\",\"nameProblem\":\"如何补卡\",\"timeProblem\":\"2\"}]}");
        campus.server.answer("apps/schoolCardRest/getProblemContent", "{\"data\":\"带上证件到卡务中心\"}");
        CardActivity card = CardActivityTest.open(campus.server, "10", "正常");
        card.findViewById(R.id.cjwt).performClick();
        Intent open = shadowOf(card).getNextStartedActivity();
        CardProblemListActivity problems = CardActivityTest.start(CardProblemListActivity.class, open);
        ListView list = loaded(problems);
        assertEquals("常见问题", text(problems, com.dk.mp.core.R.id.title));
        assertEquals(2, list.getAdapter().getCount());
        // The server sent p2 first, yet p1, whose timeProblem of 2 is the larger, is on top.
        assertEquals("如何补卡", name(list, 0));

        list.performItemClick(null, 0, 0);
        // The question reaches CardProblemActivity through the intent: the title is its name and
        // the content request carries id p1.
        CardProblemActivity answer = CardActivityTest.start(CardProblemActivity.class, shadowOf(problems).getNextStartedActivity());
        Loop.until(() -> text(answer, R.id.content).length() > 0);
        assertEquals("如何补卡", text(answer, com.dk.mp.core.R.id.title));
        assertEquals("带上证件到卡务中心", text(answer, R.id.content));
        assertEquals("p1", last(campus.server, "apps/schoolCardRest/getProblemContent").form.get("id"));

        // 再次打开：服务端没有更新，列表从SQLite读出，只问比最新时间戳新的问题
        campus.server.answer("apps/schoolCardRest/getProblemList", "{\"data\":[]}");
        // Reuses the first list's intent, so the second screen opens exactly as the card page
        // opened it.
        ListView again = loaded(Robolectric.buildActivity(CardProblemListActivity.class, open).setup().get());
        assertEquals(2, again.getAdapter().getCount());
        // The time sent is 2, the largest timeProblem among the stored rows.
        assertEquals("2", last(campus.server, "apps/schoolCardRest/getProblemList").form.get("time"));
    }
}
