// Stand-in for the app's sport and live-score REST servers: answers every path declared in
// data/api/*.java, and the older screens' galleries/ (GalleryLoader), server time, TV table and
// newspapers (see older), from the Data set, with the JSON fields the app's presenters and
// adapters read.
package ir.dalmelin.navad.stub;

import ir.dalmelin.navad.stub.Data.Event;
import ir.dalmelin.navad.stub.Data.Item;
import ir.dalmelin.navad.stub.Data.Match;
import ir.dalmelin.navad.stub.Data.Named;
import ir.dalmelin.navad.stub.Data.Player;
import ir.dalmelin.navad.stub.Data.Team;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class Api {
    static final int PAGE_SIZE = 10; // the app's lists page on only from a first page of 10
    static final String[] POSTS = {"Goalkeeper", "Defence", "Midfield", "Forward"};
    static final String[] POST_TITLES = {"دروازه‌بان", "مدافع", "هافبک", "مهاجم"};
    static final DateTimeFormatter PUBLISHED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static class Resp {
        final int status;
        final Object body;

        Resp(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    /** Thrown by a handler to answer with a status and an error body. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    final Data data;
    final String root;
    final ZoneId zone;

    Api(Data data, String root, ZoneId zone) {
        this.data = data;
        this.root = root;
        this.zone = zone;
    }

    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new Fail(404, "no such id: " + s);
        }
    }

    static <T> T found(T t) {
        if (t == null) throw new Fail(404, "not found");
        return t;
    }

    /**
     * path is the decoded path, rawPath the path as sent (used for next links), param and header
     * look up a query parameter and a request header (null when absent).
     */
    synchronized Resp handle(String method, String path, String rawPath, Function<String, String> param,
                             Function<String, String> header) {
        try {
            boolean sport = path.startsWith("/sport/");
            String token = sport ? "api-token" : "auth-token";
            if (header.apply(token) == null) throw new Fail(401, "missing " + token);
            List<String> s = new ArrayList<>();
            for (String part : path.substring(sport ? 7 : 6).split("/")) if (!part.isEmpty()) s.add(part);
            if (s.isEmpty()) throw new Fail(404, "not found");
            boolean put = s.size() == 3 && s.get(2).equals("vc") && sport;
            if (!method.equals(put ? "PUT" : "GET")) throw new Fail(405, "method not allowed");
            Object body = sport ? sport(s, rawPath, param, header) : s.get(0).equals("search") ? search(s, rawPath, param) : live(s);
            return new Resp(200, body);
        } catch (Fail f) {
            return new Resp(f.status, o("error", f.getMessage()));
        }
    }

    // ---------------------------------------------------------------- sport: news and videos

    Object sport(List<String> s, String rawPath, Function<String, String> param, Function<String, String> header) {
        String kind = s.get(0);
        if (kind.equals("galleries")) return galleries(s, param);
        if (kind.equals("tags") && s.size() == 1) return tags(param.apply("search"));
        if (OLDER.contains(kind)) return older(s, param);
        List<Item> items = kind.equals("news") ? data.news : kind.equals("videos") || kind.equals("video") ? data.videos : null;
        found(items);
        boolean video = items == data.videos;
        String limit = header.apply("limit") != null ? header.apply("limit") : param.apply("limit");
        if (kind.equals("video")) { // only "video/fun" uses the singular prefix
            if (s.size() == 2 && s.get(1).equals("fun")) return page(items, i -> i.categories.contains("فان"), false, true, rawPath, param, limit);
            throw new Fail(404, "not found");
        }
        if (s.size() == 1) return page(items, i -> true, false, video, rawPath, param, limit);
        if (s.size() == 2 && s.get(1).equals("populars")) return page(items, i -> true, true, video, rawPath, param, limit);
        if (s.size() == 3 && s.get(1).equals("categories")) {
            String c = s.get(2);
            if (items.stream().noneMatch(i -> i.categories.contains(c))) throw new Fail(404, "no such category: " + c);
            return page(items, i -> i.categories.contains(c), false, video, rawPath, param, limit);
        }
        if (s.size() == 3 && s.get(1).equals("tags")) {
            int t = tagId(s.get(2));
            return page(items, i -> i.tags.contains(t), false, video, rawPath, param, limit);
        }
        Item item = null;
        for (Item i : items) if (i.id == num(s.get(1))) item = i;
        found(item);
        if (s.size() == 3 && s.get(2).equals("vc")) {
            item.viewCount++;
            return o("data", o("id", item.id, "viewCount", item.viewCount));
        }
        if (s.size() != 2) throw new Fail(404, "not found");
        Map<String, Object> m = summary(item, video);
        m.put("excerpt", item.excerpt);
        if (video) m.put("video", root + "/media/video-" + item.id + ".mp4");
        else m.put("body", item.body.replace("src=\"/", "src=\"" + root + "/")); // the body's own images, served here
        m.put("source", item.source);
        List<Object> tags = new ArrayList<>();
        for (int t : item.tags) tags.add(o("id", t, "name", data.tags.get(t)));
        m.put("tagged", o("data", tags));
        return o("data", m);
    }

    Map<String, Object> summary(Item i, boolean video) {
        String kind = video ? "videos" : "news";
        return o("id", i.id, "title", i.title, "viewCount", i.viewCount,
                "publishedAt", PUBLISHED.format(Instant.ofEpochMilli(i.published).atZone(zone)),
                "timeAgo", timeAgo(i.published), "image", root + "/img/" + kind + "-" + i.id + ".png",
                "url", root + "/" + kind + "/" + i.id);
    }

    static String timeAgo(long published) {
        long min = (System.currentTimeMillis() - published) / 60_000;
        if (min < 1) return "لحظاتی پیش";
        if (min < 60) return min + " دقیقه پیش";
        if (min < 24 * 60) return min / 60 + " ساعت پیش";
        return min / (24 * 60) + " روز پیش";
    }

    /** One page of the filtered list, newest (or most viewed) first, with meta.pagination. */
    Object page(List<Item> items, Predicate<Item> filter, boolean popular, boolean video, String rawPath,
                Function<String, String> param, String limitText) {
        int size = PAGE_SIZE, page = 1;
        try {
            if (limitText != null) size = Integer.parseInt(limitText.trim());
            if (param.apply("page") != null) page = Integer.parseInt(param.apply("page"));
        } catch (NumberFormatException e) {
            throw new Fail(400, "bad page or limit");
        }
        if (size < 1 || page < 1) throw new Fail(400, "bad page or limit");
        Comparator<Item> order = popular ? Comparator.comparingInt((Item i) -> -i.viewCount)
                : Comparator.comparingLong((Item i) -> -i.published);
        List<Item> all = items.stream().filter(filter).sorted(order.thenComparingInt(i -> i.id)).collect(Collectors.toList());
        int pages = Math.max(1, (all.size() + size - 1) / size), from = Math.min(all.size(), (page - 1) * size);
        List<Object> rows = new ArrayList<>();
        for (Item i : all.subList(from, Math.min(all.size(), from + size))) rows.add(summary(i, video));
        String base = root + rawPath + "?" + (limitText != null ? "limit=" + size + "&" : "") + "page=";
        Map<String, Object> links = new LinkedHashMap<>();
        if (page > 1) links.put("previous", base + Math.min(page - 1, pages));
        if (page < pages) links.put("next", base + (page + 1)); // the app reads a missing "next" as the end
        return o("data", rows, "meta", o("pagination", o("total", all.size(), "count", rows.size(), "per_page", size,
                "current_page", page, "total_pages", pages, "links", links)));
    }

    // ---------------------------------------------------------------- live score

    Object live(List<String> s) {
        int n = s.size();
        String kind = s.get(0);
        if (kind.equals("tournaments") && n >= 3) {
            if (num(s.get(1)) != data.tournament.id) throw new Fail(404, "no such tournament");
            if (n == 3 && s.get(2).equals("standing")) return o("data", standing());
            if (n == 3 && s.get(2).equals("stages")) {
                List<Object> l = new ArrayList<>();
                for (Named st : data.tournament.stages) l.add(o("id", st.id, "name", st.name));
                return o("data", l);
            }
            if (n == 5 && s.get(2).equals("stages") && s.get(4).equals("matches")) return o("data", stageMatches(num(s.get(3))));
        }
        if (kind.equals("matches") && n >= 2) {
            Match m = found(data.match(num(s.get(1))));
            if (n == 2) return o("data", match(m, 0));
            if (n == 3 && s.get(2).equals("lineup")) return o("data", o("team_home", lineup(m.home), "team_away", lineup(m.away)));
            if (n == 3 && s.get(2).equals("head-to-head")) {
                List<Object> l = new ArrayList<>();
                data.matches.stream().filter(x -> x != m && x.finished() && x.has(m.home) && x.has(m.away))
                        .sorted(Comparator.comparingLong(x -> -x.start)).forEach(x -> l.add(match(x, 0)));
                return o("data", l);
            }
        }
        if (kind.equals("livescore") && n == 4 && s.get(1).equals("matches") && s.get(3).equals("events")) {
            Match m = found(data.match(num(s.get(2))));
            List<Object> l = new ArrayList<>();
            m.events.stream().sorted(Comparator.comparingInt((Event e) -> Data.minuteOf(e.elapsed)).thenComparingInt(e -> e.id))
                    .forEach(e -> l.add(event(e)));
            return o("data", l);
        }
        if (kind.equals("livescore") && n == 3 && s.get(1).equals("dates")) {
            LocalDate d = date(s.get(2));
            return o("data", grouped(m -> m.date.equals(d), false, 0));
        }
        if (kind.equals("teams") && n >= 2) {
            Team t = found(data.team(num(s.get(1))));
            if (n == 2) return o("data", List.of(teamInfo(t)));
            if (n == 5 && s.get(2).equals("tournaments")) {
                if (num(s.get(3)) != data.tournament.id || data.group(t.id) == null) throw new Fail(404, "team not in tournament");
                if (s.get(4).equals("statistics")) return o("data", teamStatistics(t));
                if (s.get(4).equals("players")) return o("data", players(t));
            }
            if (n == 4 && s.get(2).equals("matches")) {
                switch (s.get(3)) {
                    case "finished":
                        return o("data", grouped(m -> m.finished() && m.has(t.id), true, t.id));
                    case "notstarted":
                        return o("data", grouped(m -> m.status.equals("notstarted") && m.has(t.id), false, t.id));
                    case "recently":
                        List<Object> l = new ArrayList<>();
                        data.matches.stream().filter(m -> m.finished() && m.has(t.id)).sorted(Comparator.comparingLong(m -> -m.start))
                                .limit(5).forEach(m -> l.add(match(m, t.id)));
                        return o("data", l);
                }
            }
        }
        if (kind.equals("tournaments") && n == 1) { // the older screens' league list
            return o("data", List.of(o("id", data.tournament.id, "name", data.tournament.name)));
        }
        throw new Fail(404, "not found");
    }

    /** "today", "tomorrow", "yesterday" or a Gregorian y-m-d date, with or without zero padding. */
    LocalDate date(String text) {
        LocalDate today = LocalDate.now(zone);
        switch (text) {
            case "today": return today;
            case "tomorrow": return today.plusDays(1);
            case "yesterday": return today.minusDays(1);
        }
        String[] p = text.split("-");
        try {
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            throw new Fail(400, "bad date: " + text);
        }
    }

    Map<String, Object> teamRef(int id) {
        Team t = data.team(id);
        return o("id", t.id, "name", t.name, "flag", root + "/img/team-" + t.id + ".png");
    }

    Map<String, Object> teamInfo(Team t) {
        Map<String, Object> m = teamRef(t.id);
        m.put("coach", t.coach);
        m.put("website", t.website);
        return m;
    }

    /** A match as every list and the detail read it; forTeam > 0 adds "result" from that team's side. */
    Map<String, Object> match(Match m, int forTeam) {
        Map<String, Object> r = o("id", m.id, "start_date", m.start, "start_time", m.time, "status", m.status,
                "status_desc", m.statusDesc, "venue", m.venue, "home_team", teamRef(m.home), "home_score", m.homeScore,
                "away_team", teamRef(m.away), "away_score", m.awayScore);
        if (m.status.equals("inprogress")) r.put("elapsed", m.minute);
        if (forTeam > 0 && m.finished()) {
            int scored = m.home == forTeam ? m.homeScore : m.awayScore, conceded = m.home == forTeam ? m.awayScore : m.homeScore;
            r.put("result", scored > conceded ? "winner" : scored == conceded ? "equal" : "loser");
        }
        return r;
    }

    /** Matches as [{stage_id, stage_name, matches}]; the live API's "stage" is the tournament. */
    List<Object> grouped(Predicate<Match> filter, boolean newestFirst, int forTeam) {
        List<Object> ms = new ArrayList<>();
        data.matches.stream().filter(filter).sorted(Comparator.comparingLong(m -> newestFirst ? -m.start : m.start))
                .forEach(m -> ms.add(match(m, forTeam)));
        return ms.isEmpty() ? List.of()
                : List.of(o("stage_id", data.tournament.id, "stage_name", data.tournament.name, "matches", ms));
    }

    /** The stage's matches by day: [{date (epoch seconds of local midnight), matches}]. */
    List<Object> stageMatches(int stageId) {
        if (data.tournament.stages.stream().noneMatch(st -> st.id == stageId)) throw new Fail(404, "no such stage");
        Map<LocalDate, List<Object>> days = new TreeMap<>();
        data.matches.stream().filter(m -> m.stage == stageId).sorted(Comparator.comparingLong(m -> m.start))
                .forEach(m -> days.computeIfAbsent(m.date, k -> new ArrayList<>()).add(match(m, 0)));
        List<Object> l = new ArrayList<>();
        days.forEach((d, ms) -> l.add(o("date", d.atStartOfDay(zone).toEpochSecond(), "matches", ms)));
        return l;
    }

    List<Object> standing() {
        List<Object> l = new ArrayList<>();
        for (Data.Group g : data.tournament.groups) {
            List<Object> rows = new ArrayList<>();
            List<Integer> rank = data.ranking(g);
            for (int i = 0; i < rank.size(); i++) {
                int[] t = data.tally(rank.get(i));
                rows.add(o("rank", i + 1, "points", t[7], "played", t[0], "wins", t[1], "draws", t[2], "defeits", t[3],
                        "goalsfor", t[4], "goalsagainst", t[5], "team", teamRef(rank.get(i))));
            }
            l.add(o("id", g.id, "name", g.name, "standing", rows));
        }
        return l;
    }

    Map<String, Object> teamStatistics(Team team) {
        int[] t = data.tally(team.id);
        Map<String, Object> m = teamInfo(team);
        m.put("statistics", o("rank", data.ranking(data.group(team.id)).indexOf(team.id) + 1, "points", t[7],
                "played", t[0], "wins", t[1], "draws", t[2], "defeits", t[3], "goalsfor", t[4], "goalsagainst", t[5],
                "cleansheets", t[6], "yellowcards", t[8], "redcards", t[9]));
        return m;
    }

    List<Object> players(Team team) {
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < POSTS.length; i++) {
            List<Object> ps = new ArrayList<>();
            for (Player p : team.players) {
                if (!p.post.equals(POSTS[i])) continue;
                int[] st = data.playerStats(p, team.id);
                Map<String, Object> stats = o("goals", st[0], "yellow_cards", st[1], "red_cards", st[2], "assists", st[3],
                        "played", st[4], "minutes", st[5]);
                if (i == 0) {
                    stats.put("conceded", st[6]);
                    stats.put("cleansheets", st[7]);
                }
                ps.add(o("id", p.id, "name", p.name, "age", p.age, "shirtNumber", p.shirtNumber,
                        "country", teamRef(team.id), "statistics", stats));
            }
            if (!ps.isEmpty()) l.add(o("position", POST_TITLES[i], "players", ps));
        }
        return l;
    }

    Map<String, Object> lineup(int teamId) {
        Team t = data.team(teamId);
        List<Object> l = new ArrayList<>();
        l.add(o("id", 0, "name", t.coach, "shirtNumber", "", "post", "Coach"));
        for (Player p : t.players)
            l.add(o("id", p.id, "name", p.name, "shirtNumber", p.shirtNumber, "post", p.bench ? "Substitute player" : p.post));
        Map<String, Object> m = teamRef(teamId);
        m.put("lineup", l);
        return m;
    }

    Map<String, Object> event(Event e) {
        Map<String, Object> m = o("id", e.id, "name", e.name, "team", e.team, "elapsed", e.elapsed,
                "player", o("id", e.player, "name", data.player(e.player).name));
        if (e.outPlayer != null) m.put("outPlayer", o("id", e.outPlayer, "name", data.player(e.outPlayer).name));
        return m;
    }

    // ---------------------------------------------------------------- sport: galleries

    /**
     * galleries/categories (each with its newest gallery's first image), galleries and
     * galleries/categories/{id} (newest first, PAGE_SIZE of them from the "offset" parameter) and
     * galleries/{id} with the addresses of its images.
     */
    Object galleries(List<String> s, Function<String, String> param) {
        int n = s.size();
        if (n == 2 && s.get(1).equals("categories")) {
            List<Object> l = new ArrayList<>();
            for (Named c : data.galleryCategories) {
                List<Data.Gallery> newest = newestGalleries(c.id, 0);
                l.add(o("id", c.id, "title", c.name, "image", newest.isEmpty() ? null : galleryImage(newest.get(0), 1)));
            }
            return o("data", l);
        }
        if (n == 1 || n == 3 && s.get(1).equals("categories")) {
            int category = n == 1 ? 0 : num(s.get(2));
            if (n == 3 && data.galleryCategories.stream().noneMatch(c -> c.id == category)) throw new Fail(404, "no such category");
            int offset;
            try {
                offset = param.apply("offset") == null ? 0 : Integer.parseInt(param.apply("offset"));
            } catch (NumberFormatException e) {
                throw new Fail(400, "bad offset");
            }
            if (offset < 0) throw new Fail(400, "bad offset");
            List<Object> l = new ArrayList<>();
            newestGalleries(category, offset).stream().limit(PAGE_SIZE)
                    .forEach(g -> l.add(o("id", g.id, "title", g.title, "image", galleryImage(g, 1))));
            return o("data", l);
        }
        if (n != 2) throw new Fail(404, "not found");
        Data.Gallery g = found(data.gallery(num(s.get(1))));
        List<Object> images = new ArrayList<>();
        for (int i = 1; i <= g.images; i++) images.add(o("address", galleryImage(g, i)));
        return o("data", o("id", g.id, "title", g.title, "images", images));
    }

    /** The galleries of a category (0: all), newest first, from offset on. */
    List<Data.Gallery> newestGalleries(int category, int offset) {
        return data.galleries.stream().filter(g -> category == 0 || g.category == category)
                .sorted(Comparator.comparingInt((Data.Gallery g) -> g.hoursAgo).thenComparingInt(g -> g.id))
                .skip(offset).collect(Collectors.toList());
    }

    String galleryImage(Data.Gallery g, int number) {
        return root + "/img/gallery-" + g.id + "-" + number + ".jpg";
    }

    // ---------------------------------------------------------------- tags and search (older screens)

    /** The tags whose names hold the text (all of them without one), by id. */
    Object tags(String text) {
        List<Object> l = new ArrayList<>();
        new TreeMap<>(data.tags).forEach((id, name) -> {
            if (text == null || name.contains(text)) l.add(o("id", id, "name", name));
        });
        return o("data", l);
    }

    int tagId(String name) {
        for (Map.Entry<Integer, String> t : data.tags.entrySet()) if (t.getValue().equals(name)) return t.getKey();
        throw new Fail(404, "no such tag: " + name);
    }

    /**
     * search/{all|teams|players}?q=text&page=n: the teams, players or both (teams first) whose names
     * hold q (all of them for an empty q), in pages with meta.pagination as the other lists.
     */
    Object search(List<String> s, String rawPath, Function<String, String> param) {
        String q = param.apply("q"), kind = s.size() == 2 ? s.get(1) : "";
        if (q == null) throw new Fail(400, "missing q");
        if (!List.of("all", "teams", "players").contains(kind)) throw new Fail(404, "not found");
        List<Object> rows = new ArrayList<>();
        if (!kind.equals("players")) for (Team t : data.teams) if (t.name.contains(q)) {
            Map<String, Object> m = teamRef(t.id);
            m.put("type", "team");
            rows.add(m);
        }
        if (!kind.equals("teams")) for (Team t : data.teams) for (Player p : t.players) if (p.name.contains(q))
            rows.add(o("type", "player", "id", p.id, "name", p.name, "age", p.age, "shirtNumber", p.shirtNumber, "country", teamRef(t.id)));
        int page;
        try {
            page = param.apply("page") == null ? 1 : Integer.parseInt(param.apply("page"));
        } catch (NumberFormatException e) {
            throw new Fail(400, "bad page");
        }
        if (page < 1) throw new Fail(400, "bad page");
        int pages = Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE), from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        List<Object> shown = rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
        String base = root + rawPath + "?q=" + java.net.URLEncoder.encode(q, java.nio.charset.StandardCharsets.UTF_8) + "&page=";
        Map<String, Object> links = new LinkedHashMap<>();
        if (page > 1) links.put("previous", base + Math.min(page - 1, pages));
        if (page < pages) links.put("next", base + (page + 1));
        return o("data", shown, "meta", o("pagination", o("total", rows.size(), "count", shown.size(), "per_page", PAGE_SIZE,
                "current_page", page, "total_pages", pages, "links", links)));
    }

    // ---------------------------------------------------------------- older screens

    static final List<String> OLDER = List.of("timestamp", "tv", "newspapers");
    static final int NEWSPAPER_DAYS = 7; // one newspaper's issues: today's and the six before

    /**
     * sport/timestamp (the server's time, epoch seconds), sport/tv (the TV table: matches still to
     * come or playing, from today, that a channel shows), sport/newspapers (the front pages of the
     * day given by ?date=, today by default; none yet for a later day) and sport/newspapers/{id}
     * (one newspaper's latest issues, newest first).
     */
    Object older(List<String> s, Function<String, String> param) {
        String kind = s.get(0);
        LocalDate today = LocalDate.now(zone);
        if (kind.equals("timestamp") && s.size() == 1) return o("data", o("timestamp", System.currentTimeMillis() / 1000));
        if (kind.equals("tv") && s.size() == 1) {
            List<Object> l = new ArrayList<>();
            data.matches.stream().filter(m -> m.channel != null && !m.date.isBefore(today)
                            && (m.status.equals("notstarted") || m.status.equals("inprogress")))
                    .sorted(Comparator.comparingLong(m -> m.start))
                    .forEach(m -> l.add(o("id", m.id, "title", data.team(m.home).name + " - " + data.team(m.away).name,
                            "channel", m.channel, "start", m.start, "time", m.time)));
            return o("data", l);
        }
        if (kind.equals("newspapers") && s.size() == 1) {
            LocalDate d = param.apply("date") == null ? today : date(param.apply("date"));
            List<Object> l = new ArrayList<>();
            if (!d.isAfter(today)) for (Named n : data.newspapers) l.add(frontPage(n, d));
            return o("data", l);
        }
        if (kind.equals("newspapers") && s.size() == 2) {
            Named n = found(data.newspaper(num(s.get(1))));
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < NEWSPAPER_DAYS; i++) l.add(frontPage(n, today.minusDays(i)));
            return o("data", l);
        }
        throw new Fail(404, "not found");
    }

    Map<String, Object> frontPage(Named newspaper, LocalDate d) {
        return o("id", newspaper.id, "title", newspaper.name, "date", d.toString(),
                "image", root + "/img/newspaper-" + newspaper.id + "-" + d + ".png");
    }

    /**
     * The "leaguesLiveScore" message of the /leagues-livescore feed: {"pages":[{day, leagues}]} for
     * yesterday (-1), today (0) and tomorrow (1), each day's matches under their stage as
     * {id, name, matches}.
     */
    Map<String, Object> leaguesLiveScore() {
        LocalDate today = LocalDate.now(zone);
        List<Object> pages = new ArrayList<>();
        for (int day = -1; day <= 1; day++) {
            LocalDate d = today.plusDays(day);
            List<Object> leagues = new ArrayList<>();
            for (Named st : data.tournament.stages) {
                List<Object> ms = new ArrayList<>();
                data.matches.stream().filter(m -> m.stage == st.id && m.date.equals(d)).sorted(Comparator.comparingLong(m -> m.start))
                        .forEach(m -> ms.add(liveMatch(m)));
                if (!ms.isEmpty()) leagues.add(o("id", st.id, "name", data.tournament.name + " - " + st.name, "matches", ms));
            }
            pages.add(o("day", day, "leagues", leagues));
        }
        return o("pages", pages);
    }

    /**
     * A match as the live-score feed gives it: type "live", "fin" or "notstarted"; timestatus the
     * minute ("55′"), a half's end, "پایان" (finished) or "به تعویق افتاده" (called off); results
     * empty before the start; timestamp in epoch seconds; the events as sport's events list.
     */
    Map<String, Object> liveMatch(Match m) {
        String type = "live", status;
        switch (m.status) {
            case "inprogress":
                status = m.statusDesc.equals("Halftime") ? "پایان نیمه اول" : m.statusDesc.equals("Finished") ? "پایان نیمه دوم" : m.minute + "′";
                break;
            case "finished":
                type = "fin";
                status = "پایان";
                break;
            case "canceled":
                type = "fin";
                status = "به تعویق افتاده";
                break;
            default:
                type = "notstarted";
                status = "شروع نشده";
        }
        List<Object> events = new ArrayList<>();
        m.events.stream().sorted(Comparator.comparingInt((Event e) -> Data.minuteOf(e.elapsed)).thenComparingInt(e -> e.id))
                .forEach(e -> events.add(event(e)));
        return o("id", m.id, "home", data.team(m.home).name, "away", data.team(m.away).name,
                "homeResult", m.homeScore == null ? "" : m.homeScore.toString(), "awayResult", m.awayScore == null ? "" : m.awayScore.toString(),
                "type", type, "timestatus", status, "time", m.time, "timestamp", m.start, "events", events);
    }
}
