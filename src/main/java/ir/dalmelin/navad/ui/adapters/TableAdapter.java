package ir.dalmelin.navad.UI.adapters;

import android.app.Activity;

import ir.dalmelin.navad.data.model.Standing;
import ir.dalmelin.navad.data.model.Standing_Team;
import ir.dalmelin.navad.ui.fragments.home_standing.adapter.StandingListAdapter;
import ir.dalmelin.navad.utils.PersianUtil;

import java.util.List;

/**
 * A group's table, in the current version's table rows, that can also be told as text.
 */
public class TableAdapter extends StandingListAdapter {

    private final List<Standing> rows;

    public TableAdapter(Activity activity, List<Standing> rows) {
        super(activity, rows);
        this.rows = rows;
    }

    /**
     * One line a team: "rank. name: points", with Persian digits; empty for an empty table.
     */
    public String getTableText() {
        StringBuilder text = new StringBuilder();
        for (Standing row : rows) {
            Standing_Team team = row.getStanding_Team();
            if (text.length() > 0) text.append('\n');
            text.append(PersianUtil.changeNumberToPersian(team.getRank() + ". " + team.getTeam().getName()
                    + ": " + team.getPoints()));
        }
        return text.toString();
    }
}
