// Stand-in data set for the local stand-in server (StubServer): the classes Jackson fills from
// stub-data.json, plus the figures computed from them (standing rows, team and player statistics).
package ir.dalmelin.navad.stub;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Data {
    static final Set<String> GOALS = Set.of("Regular goal", "Penalty", "Extratime Goal", "Penalty shootout scored");

    public Map<Integer, String> tags;
    public List<Item> news, videos;
    public Tournament tournament;
    public List<Team> teams;
    public List<Match> matches;

    public static class Item {
        public int id, hoursAgo, viewCount;
        public String title, excerpt, body, source;
        public List<String> categories;
        public List<Integer> tags;
        long published; // epoch millis, set at load
    }

    public static class Named {
        public int id;
        public String name;
    }

    public static class Group extends Named {
        public List<Integer> teams;
    }

    public static class Tournament extends Named {
        public List<Named> stages;
        public List<Group> groups;
    }

    public static class Player {
        public int id, age;
        public String name, shirtNumber, post;
        public boolean bench;
    }

    public static class Team extends Named {
        public String coach, website;
        public List<Player> players;
    }

    public static class Event {
        public int id, player;
        public Integer outPlayer;
        public String name, team, elapsed;
    }

    public static class Match {
        public int id, stage, day, home, away, minute;
        public String time, venue, status, statusDesc;
        public Integer homeScore, awayScore;
        public List<Event> events = new ArrayList<>();
        public String channel; // the TV channel showing it, if any
        LocalDate date;
        long start; // epoch seconds

        boolean has(int team) {
            return home == team || away == team;
        }

        boolean finished() {
            return "finished".equals(status);
        }
    }

    /** Reads the data set and anchors its relative dates ("day", "hoursAgo") to now. */
    static Data load(ZoneId zone) throws IOException {
        try (InputStream in = Data.class.getResourceAsStream("stub-data.json")) {
            if (in == null) throw new IOException("stub-data.json not on the class path");
            Data d = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                    .readValue(in, Data.class);
            long now = System.currentTimeMillis();
            for (Item i : d.news) i.published = now - i.hoursAgo * 3600_000L;
            for (Item i : d.videos) i.published = now - i.hoursAgo * 3600_000L;
            LocalDate today = LocalDate.now(zone);
            for (Match m : d.matches) {
                m.date = today.plusDays(m.day);
                m.start = m.date.atTime(LocalTime.parse(m.time)).atZone(zone).toEpochSecond();
            }
            return d;
        }
    }

    Team team(int id) {
        for (Team t : teams) if (t.id == id) return t;
        return null;
    }

    Match match(int id) {
        for (Match m : matches) if (m.id == id) return m;
        return null;
    }

    Player player(int id) {
        for (Team t : teams) for (Player p : t.players) if (p.id == id) return p;
        return null;
    }

    Team teamOf(int playerId) {
        for (Team t : teams) for (Player p : t.players) if (p.id == playerId) return t;
        return null;
    }

    Group group(int teamId) {
        for (Group g : tournament.groups) if (g.teams.contains(teamId)) return g;
        return null;
    }

    static int minuteOf(String elapsed) {
        int n = 0;
        for (char c : elapsed.toCharArray()) {
            if (c < '0' || c > '9') break;
            n = n * 10 + c - '0';
        }
        return n;
    }

    /**
     * Finished-match tally of one team in the tournament: played, wins, draws, defeits, goalsfor,
     * goalsagainst, cleansheets, points, yellowcards, redcards.
     */
    int[] tally(int teamId) {
        int[] r = new int[10];
        Set<Integer> own = new HashSet<>();
        for (Player p : team(teamId).players) own.add(p.id);
        for (Match m : matches) {
            if (!m.finished() || !m.has(teamId)) continue;
            int scored = m.home == teamId ? m.homeScore : m.awayScore, conceded = m.home == teamId ? m.awayScore : m.homeScore;
            r[0]++;
            r[scored > conceded ? 1 : scored == conceded ? 2 : 3]++;
            r[4] += scored;
            r[5] += conceded;
            if (conceded == 0) r[6]++;
            for (Event e : m.events) {
                if (!own.contains(e.player)) continue;
                if (e.name.startsWith("Yellow card")) r[8]++;
                if (e.name.equals("Red card")) r[9]++;
            }
        }
        r[7] = 3 * r[1] + r[2];
        return r;
    }

    /** Teams of a group, best first: points, goal difference, goals for, then id. */
    List<Integer> ranking(Group g) {
        List<Integer> ids = new ArrayList<>(g.teams);
        ids.sort((x, y) -> {
            int[] a = tally(x), b = tally(y);
            if (a[7] != b[7]) return b[7] - a[7];
            if (a[4] - a[5] != b[4] - b[5]) return (b[4] - b[5]) - (a[4] - a[5]);
            if (a[4] != b[4]) return b[4] - a[4];
            return x - y;
        });
        return ids;
    }

    /**
     * Finished-match figures of one player: goals, yellow_cards, red_cards, assists, played,
     * minutes, conceded, cleansheets (the last two while in goal).
     */
    int[] playerStats(Player p, int teamId) {
        int[] r = new int[8];
        for (Match m : matches) {
            if (!m.finished() || !m.has(teamId)) continue;
            int in = p.bench ? -1 : 0, out = 90;
            for (Event e : m.events) {
                if (e.name.equals("Substitution in") && e.player == p.id) in = minuteOf(e.elapsed);
                if (e.name.equals("Substitution in") && e.outPlayer != null && e.outPlayer == p.id) out = minuteOf(e.elapsed);
                if (e.player != p.id) continue;
                if (GOALS.contains(e.name)) r[0]++;
                if (e.name.startsWith("Yellow card")) r[1]++;
                if (e.name.equals("Red card")) r[2]++;
                if (e.name.startsWith("Assist")) r[3]++;
            }
            if (in < 0) continue;
            r[4]++;
            r[5] += Math.max(0, out - in);
            if (p.post.equals("Goalkeeper")) {
                int conceded = m.home == teamId ? m.awayScore : m.homeScore;
                r[6] += conceded;
                if (conceded == 0) r[7]++;
            }
        }
        return r;
    }

    // ---------------------------------------------------------------- galleries

    public List<Named> galleryCategories;
    public List<Gallery> galleries;

    /** A photo gallery of a category, with "images" pictures served under /img/. */
    public static class Gallery {
        public int id, category, hoursAgo, images;
        public String title;
    }

    Gallery gallery(int id) {
        for (Gallery g : galleries) if (g.id == id) return g;
        return null;
    }

    /** Newspapers whose front pages the server shows, one issue a day. */
    public List<Named> newspapers;

    Named newspaper(int id) {
        for (Named n : newspapers) if (n.id == id) return n;
        return null;
    }
}
