// Stand-in for the app's own servers: one loopback port serves the sport REST API (/sport/), the
// live-score REST API (/live/), small images (/img/) and the socket.io live feed (root namespace,
// event "livescore", and namespace "/leagues-livescore", event "leaguesLiveScore": sent to each
// client on connecting and to all after every match change). Point the app at url() through the
// system property navad.server.
package ir.dalmelin.navad.stub;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.namespace.Namespace;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelPipeline;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.util.ReferenceCountUtil;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class StubServer {
    public static final String LEAGUES_NAMESPACE = "/leagues-livescore";
    public static final String LEAGUES_EVENT = "leaguesLiveScore";
    private static final ObjectMapper JSON = new ObjectMapper();

    private final SocketIOServer io;
    private final Api api;
    private final String url;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<Data.Item> unpublishedVideos = new ArrayList<>();

    private StubServer(SocketIOServer io, Api api, String url) {
        this.io = io;
        this.api = api;
        this.url = url;
    }

    /** Loads the data set and binds a free port on 127.0.0.1; returns once the port accepts connections. */
    public static StubServer start() throws IOException {
        ZoneId zone = ZoneId.systemDefault();
        Data data = Data.load(zone);
        RuntimeException last = null;
        for (int attempt = 0; attempt < 5; attempt++) {
            int port;
            try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                port = probe.getLocalPort();
            }
            String url = "http://127.0.0.1:" + port;
            Configuration config = new Configuration();
            config.setHostname("127.0.0.1");
            config.setPort(port);
            SocketIOServer io = new SocketIOServer(config);
            StubServer server = new StubServer(io, new Api(data, url, zone), url);
            io.setPipelineFactory(server.new Initializer());
            io.addNamespace(LEAGUES_NAMESPACE);
            io.getNamespace(LEAGUES_NAMESPACE).addConnectListener(client -> client.sendEvent(LEAGUES_EVENT, server.leagues()));
            try {
                io.start();
                return server;
            } catch (RuntimeException e) { // port taken between probe and bind: try another
                last = e;
                io.stop();
            }
        }
        throw new IOException("could not bind a loopback port", last);
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start();
        System.out.println(server.url());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    /** Root URL, e.g. http://127.0.0.1:41234 (no trailing slash). */
    public String url() {
        return url;
    }

    public void stop() {
        io.stop();
    }

    /** Every HTTP request answered here, as "METHOD path" (decoded path, plus "?query" when sent). */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void clearRequests() {
        requests.clear();
    }

    /** Stored view count of a news item ("news") or video ("videos"); -1 when the id is unknown. */
    public int viewCount(String kind, int id) {
        synchronized (api) {
            for (Data.Item i : kind.startsWith("video") ? api.data.videos : api.data.news) if (i.id == id) return i.viewCount;
            return -1;
        }
    }

    /**
     * Takes every video off the server (false) or puts them back (true). While they are off, the
     * video lists are empty and their categories and ids unknown (404).
     */
    public void setVideosPublished(boolean published) {
        synchronized (api) {
            if (published) api.data.videos.addAll(unpublishedVideos);
            else unpublishedVideos.addAll(api.data.videos);
            (published ? unpublishedVideos : api.data.videos).clear();
        }
    }

    /** Number of socket.io clients connected to a namespace ("" or "/" for the root one). */
    public int socketClients(String namespace) {
        String name = namespace.equals("/") ? Namespace.DEFAULT_NAME : namespace;
        return io.getNamespace(name) == null ? 0 : io.getNamespace(name).getAllClients().size();
    }

    /**
     * Moves a match to a live state (GameStarted, FirstHalfEnded, SecondHalfStarted, SecondHalfEnded,
     * GameEnded) and emits "livescore" {"event":"elapsed","data":[{matchId,state,minute}]};
     * a negative minute is left out of the message and keeps the stored one.
     */
    public void setMatchState(int matchId, String state, int minute) {
        String status = "inprogress", desc;
        switch (state) {
            case "GameStarted": desc = "1st half"; break;
            case "FirstHalfEnded": desc = "Halftime"; minute = minute < 0 ? 45 : minute; break;
            case "SecondHalfStarted": desc = "2st half"; break;
            case "SecondHalfEnded": desc = "Finished"; minute = minute < 0 ? 90 : minute; break;
            case "GameEnded": desc = "Finished"; status = "finished"; break;
            default: throw new IllegalArgumentException("unknown state " + state);
        }
        Map<String, Object> item;
        synchronized (api) {
            Data.Match m = match(matchId);
            m.status = status;
            m.statusDesc = desc;
            if (minute >= 0) m.minute = minute;
            if (m.homeScore == null) m.homeScore = 0;
            if (m.awayScore == null) m.awayScore = 0;
            item = Api.o("matchId", matchId, "state", state);
            if (minute >= 0) item.put("minute", minute);
        }
        emit(Api.o("event", "elapsed", "data", List.of(item)));
    }

    /**
     * Sets a match's score. The app's socket listeners read no score message, so this emits
     * "livescore" {"event":"event","data":{matchId,home_score,away_score}}, which they ignore.
     */
    public void setScore(int matchId, int home, int away) {
        synchronized (api) {
            Data.Match m = match(matchId);
            m.homeScore = home;
            m.awayScore = away;
        }
        emit(Api.o("event", "event", "data", Api.o("matchId", matchId, "home_score", home, "away_score", away)));
    }

    /**
     * Adds an event (e.g. "Regular goal", "Yellow card", "Substitution in" with outPlayerId) on side
     * "home" or "away" of a match, raises the score for a goal, and emits "livescore"
     * {"event":"incident","data":{matchId,"data":[event]}}. Returns the new event id.
     */
    public int addIncident(int matchId, String name, String team, int playerId, Integer outPlayerId, String elapsed) {
        Map<String, Object> payload;
        Data.Event e = new Data.Event();
        synchronized (api) {
            Data.Match m = match(matchId);
            if (!team.equals("home") && !team.equals("away")) throw new IllegalArgumentException("team must be home or away");
            if (api.data.player(playerId) == null || outPlayerId != null && api.data.player(outPlayerId) == null)
                throw new IllegalArgumentException("unknown player");
            for (Data.Match x : api.data.matches) for (Data.Event y : x.events) e.id = Math.max(e.id, y.id);
            e.id++;
            e.name = name;
            e.team = team;
            e.player = playerId;
            e.outPlayer = outPlayerId;
            e.elapsed = elapsed;
            m.events.add(e);
            boolean home = team.equals("home") != name.equals("Own goal");
            if (Data.GOALS.contains(name) || name.equals("Own goal")) {
                if (home) m.homeScore = (m.homeScore == null ? 0 : m.homeScore) + 1;
                else m.awayScore = (m.awayScore == null ? 0 : m.awayScore) + 1;
            }
            payload = Api.o("event", "incident", "data", Api.o("matchId", matchId, "data", List.of(api.event(e))));
        }
        emit(payload);
        return e.id;
    }

    /** Sends any event to every client of a namespace, e.g. ("/leagues-livescore", "leaguesLiveScore", payload). */
    public void broadcast(String namespace, String event, Object payload) {
        String name = namespace.equals("/") ? Namespace.DEFAULT_NAME : namespace;
        if (io.getNamespace(name) == null) throw new IllegalArgumentException("no namespace " + namespace);
        io.getNamespace(name).getBroadcastOperations().sendEvent(event, payload);
    }

    private void emit(Map<String, Object> payload) {
        broadcast(Namespace.DEFAULT_NAME, "livescore", payload);
        broadcast(LEAGUES_NAMESPACE, LEAGUES_EVENT, leagues());
    }

    /** The leagues' live scores now (Api.leaguesLiveScore). */
    private Map<String, Object> leagues() {
        synchronized (api) {
            return api.leaguesLiveScore();
        }
    }

    private Data.Match match(int id) {
        Data.Match m = api.data.match(id);
        if (m == null) throw new IllegalArgumentException("unknown match " + id);
        return m;
    }

    /** The socket.io pipeline with the REST handler placed before socket.io's own URL checks. */
    private class Initializer extends SocketIOChannelInitializer {
        private final Rest rest = new Rest();

        @Override
        protected void addSocketioHandlers(ChannelPipeline pipeline) {
            super.addSocketioHandlers(pipeline);
            pipeline.addBefore(AUTHORIZE_HANDLER, "stubRest", rest);
        }
    }

    @ChannelHandler.Sharable
    private class Rest extends ChannelInboundHandlerAdapter {
        @Override
        public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
            if (!(msg instanceof FullHttpRequest)) {
                ctx.fireChannelRead(msg);
                return;
            }
            FullHttpRequest req = (FullHttpRequest) msg;
            String uri = req.uri();
            if (!(uri.startsWith("/sport/") || uri.startsWith("/live/") || uri.startsWith("/img/") || uri.startsWith("/media/"))) {
                ctx.fireChannelRead(msg);
                return;
            }
            try {
                QueryStringDecoder q = new QueryStringDecoder(uri);
                int mark = uri.indexOf('?');
                requests.add(req.method().name() + " " + q.path() + (mark < 0 ? "" : uri.substring(mark)));
                FullHttpResponse res;
                if (uri.startsWith("/img/")) {
                    res = reply(HttpResponseStatus.OK, "image/png", image(q.path()));
                } else if (uri.startsWith("/media/")) {
                    res = reply(HttpResponseStatus.NOT_FOUND, "application/json; charset=utf-8", "{\"error\":\"not found\"}".getBytes());
                } else {
                    Api.Resp r = api.handle(req.method().name(), q.path(), mark < 0 ? uri : uri.substring(0, mark),
                            name -> q.parameters().containsKey(name) ? q.parameters().get(name).get(0) : null,
                            name -> req.headers().get(name));
                    res = reply(HttpResponseStatus.valueOf(r.status), "application/json; charset=utf-8", JSON.writeValueAsBytes(r.body));
                }
                boolean keepAlive = HttpUtil.isKeepAlive(req);
                HttpUtil.setKeepAlive(res, keepAlive);
                if (keepAlive) ctx.writeAndFlush(res);
                else ctx.writeAndFlush(res).addListener(ChannelFutureListener.CLOSE);
            } finally {
                ReferenceCountUtil.release(msg);
            }
        }

        private FullHttpResponse reply(HttpResponseStatus status, String type, byte[] body) {
            FullHttpResponse res = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, status, Unpooled.wrappedBuffer(body));
            res.headers().set(HttpHeaderNames.CONTENT_TYPE, type).setInt(HttpHeaderNames.CONTENT_LENGTH, body.length);
            return res;
        }

        /** A 4x4 PNG in a colour derived from the path, so image loaders get a real picture. */
        private byte[] image(String path) throws IOException {
            BufferedImage img = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 4; x++) for (int y = 0; y < 4; y++) img.setRGB(x, y, path.hashCode() & 0xFFFFFF);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        }
    }
}
