/*
 * Groups a list of matches under a stage id and stage name. The list object is stored as passed in
 * and returned as is.
 */
package ir.dalmelin.navad.data.model;

import java.util.List;

public class LiveScoreMatches {
    private List<Match> matchList;
    private int stage_id;
    private String stage_name;

    public LiveScoreMatches(int stage_id, String stage_name, List<Match> matchList) {
        this.stage_id = stage_id;
        this.stage_name = stage_name;
        this.matchList = matchList;
    }

    public List<Match> getMatchList() {
        return this.matchList;
    }

    public int getStage_id() {
        return this.stage_id;
    }

    public String getStage_name() {
        return this.stage_name;
    }
}
