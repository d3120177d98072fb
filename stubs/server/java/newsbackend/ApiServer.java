// Stand-in for the publisher's mobile API server: serves the endpoints of the app's api/Api.java.
package newsbackend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import newsbackend.Data.Banner;
import newsbackend.Data.Category;
import newsbackend.Data.Comment;
import newsbackend.Data.Like;
import newsbackend.Data.News;
import newsbackend.Data.User;

/**
 * Stand-in for the publisher's mobile API server behind the app's Config.API_URL
 * (.../newsauto/api/mobileapi/): serves the 16 endpoints of api/Api.java on a loopback port over
 * in-memory data seeded from /newsbackend/seed.json. Each started instance has its own data.
 * Dates are "yyyy-MM-dd HH:mm:ss"; paged lists take page as a row offset and per_page as a size.
 */
public class ApiServer {

    static final String PREFIX = "/newsauto/api/mobileapi/";
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new Gson();
    private static final String NO_USER = "Sign in first: missing or unknown user token";

    private final HttpServer http;
    private final Data data = Data.load();

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server with fresh seed data; port 0 takes a free port. */
    public static ApiServer start(int port) {
        try {
            ApiServer server = new ApiServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The URL the app takes as api.url, ending with "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        ApiServer server = start(Integer.parseInt(args[0]));
        System.out.println(server.baseUrl());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object body;
        try {
            String path = ex.getRequestURI().getRawPath();
            body = path.startsWith(PREFIX) ? route(path.substring(PREFIX.length()), params(ex)) : null;
            if (body == null) {
                code = 404;
                body = resp(0, "Unknown endpoint: " + path);
            }
        } catch (RuntimeException e) {
            code = 500;
            body = resp(0, e.toString());
        }
        byte[] out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Query parameters and url-encoded form fields, merged. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        decode(ex.getRequestURI().getRawQuery(), p);
        decode(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        return p;
    }

    private static void decode(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Answers one endpoint; null for an unknown one. */
    private Object route(String rest, Map<String, String> p) {
        String[] seg = rest.split("/", 2);
        String arg = seg.length > 1 ? URLDecoder.decode(seg[1], StandardCharsets.UTF_8) : null;
        switch (seg[0]) {
            case "languages": return languages();
            case "categories": return categories(p.get("lang"));
            case "main": return main(p);
            case "news": return news(p);
            case "news_single": return newsSingle(arg, p);
            case "news_visited": return newsVisited(p);
            case "news_add_to_liked": return addToLiked(p);
            case "comments": return comments(arg, p);
            case "add_comment": return addComment(p);
            case "user_comments": return userComments(p);
            case "search": return search(p);
            case "liked_news": return likedNews(p);
            case "subscribes": return subscribes(p);
            case "add_to_subscribes": return addToSubscribes(p);
            case "write_us": return writeUs(p);
            case "user_register": return register(p);
            default: return null;
        }
    }

    // ---- Endpoints ----

    private Object languages() {
        return data.languages.stream().map(l -> json(
                "lang_id", l.id, "lang_name", l.name, "lang_slug", l.slug,
                "lang_code", l.code, "lang_flag", l.flag)).collect(Collectors.toList());
    }

    private Object categories(String lang) {
        return data.categoriesOf(lang).stream().map(c -> json(
                "category_id", c.id, "category_name", c.name, "category_image", c.image))
                .collect(Collectors.toList());
    }

    /** Home feed: banners, featured, popular, suggested (known users only) and the ad settings. */
    private Object main(Map<String, String> p) {
        String lang = p.get("lang");
        User user = data.userByToken(p.get("user_token"));
        Map<String, Object> m = json("status", 1);
        m.put("banners", data.banners.stream().filter(b -> b.lang.equals(lang))
                .map(this::bannerJson).collect(Collectors.toList()));
        m.put("featured", first(featured(lang), 5));
        m.put("popular", first(popular(lang), 10));
        m.put("suggested", first(suggested(lang, user), 5));
        m.put("settings", data.settings);
        return m;
    }

    /** A category's news, or the built-in lists "featured", "popular" and "suggested". */
    private Object news(Map<String, String> p) {
        String cat = p.getOrDefault("category_id", "");
        String lang = p.get("lang");
        List<News> rows;
        switch (cat) {
            case "featured": rows = featured(lang); break;
            case "popular": rows = popular(lang); break;
            case "suggested": rows = suggested(lang, data.userByToken(p.get("user_token"))); break;
            default: rows = data.news.stream().filter(n -> n.cat.equals(cat))
                    .sorted(Data.NEWEST).collect(Collectors.toList());
        }
        return page(rows, p, 10, this::newsJson);
    }

    private Object newsSingle(String id, Map<String, String> p) {
        News n = data.newsById(id);
        if (n == null) return resp(0, "News not found");
        User user = data.userByToken(p.get("user_token"));
        Map<String, Object> m = newsJson(n);
        m.put("liked", data.isLiked(user, n.id) ? 1 : 0);
        m.put("related", data.news.stream().filter(r -> r.cat.equals(n.cat) && !r.id.equals(n.id))
                .sorted(Data.NEWEST).limit(5).map(this::newsJson).collect(Collectors.toList()));
        return m;
    }

    private Object newsVisited(Map<String, String> p) {
        News n = data.newsById(p.get("news_id"));
        if (n == null) return resp(0, "News not found");
        n.views++;
        return resp(1, "Visit counted");
    }

    /** Toggles the user's like: status 1 liked, 0 unliked; likes_cnt is the new count. */
    private Object addToLiked(Map<String, String> p) {
        User user = data.userByToken(p.get("user_token"));
        if (user == null) return resp(0, NO_USER);
        News n = data.newsById(p.get("news_id"));
        if (n == null) return resp(0, "News not found");
        Map<String, Object> m;
        if (data.isLiked(user, n.id)) {
            data.likes.removeIf(l -> l.user.equals(user.id) && l.news.equals(n.id));
            m = resp(0, "Removed from liked");
        } else {
            data.likes.add(new Like(user.id, n.id));
            m = resp(1, "Added to liked");
        }
        m.put("likes_cnt", data.likeCount(n.id));
        return m;
    }

    private Object comments(String newsId, Map<String, String> p) {
        List<Comment> rows = data.comments.stream().filter(c -> c.news.equals(newsId))
                .sorted(Data.NEWEST_COMMENT).collect(Collectors.toList());
        return page(rows, p, 10, this::commentJson);
    }

    private Object addComment(Map<String, String> p) {
        User user = data.userByToken(p.get("user_token"));
        if (user == null) return resp(0, NO_USER);
        News n = data.newsById(p.get("news_id"));
        if (n == null) return resp(0, "News not found");
        String text = p.getOrDefault("comment", "").trim();
        if (text.isEmpty()) return resp(0, "The comment is empty");
        Comment c = new Comment();
        c.id = Data.nextId(data.comments.stream().map(x -> x.id).collect(Collectors.toList()));
        c.news = n.id;
        c.user = user.id;
        c.text = text;
        c.date = now();
        data.comments.add(c);
        return resp(1, "Comment added");
    }

    private Object userComments(Map<String, String> p) {
        User user = data.userByToken(p.get("user_token"));
        if (user == null) return resp(0, NO_USER);
        List<Comment> rows = data.comments.stream().filter(c -> c.user.equals(user.id))
                .sorted(Data.NEWEST_COMMENT).collect(Collectors.toList());
        return page(rows, p, 10, this::commentJson);
    }

    /** News whose title or description text holds the given text, ignoring case; newest first. */
    private Object search(Map<String, String> p) {
        String text = p.getOrDefault("text", "").trim().toLowerCase(Locale.ROOT);
        if (text.isEmpty()) return Collections.emptyList();
        List<News> rows = data.news.stream()
                .filter(n -> plain(n.title).contains(text) || plain(n.description).contains(text))
                .sorted(Data.NEWEST).collect(Collectors.toList());
        return page(rows, p, Math.max(1, rows.size()), this::newsJson);
    }

    /** The user's liked news, most recently liked first. */
    private Object likedNews(Map<String, String> p) {
        User user = data.userByToken(p.get("user_token"));
        if (user == null) return resp(0, NO_USER);
        List<News> rows = new ArrayList<>();
        for (Like l : data.likes) {
            if (l.user.equals(user.id)) rows.add(0, data.newsById(l.news));
        }
        return page(rows, p, 10, this::newsJson);
    }

    private Object subscribes(Map<String, String> p) {
        User user = data.userByToken(p.get("user_token"));
        if (user == null) return resp(0, NO_USER);
        return data.categoriesOf(p.get("lang")).stream().map(c -> json(
                "category_id", c.id, "category_name", c.name,
                "subscribed", user.subscribes.contains(c.id) ? 1 : 0)).collect(Collectors.toList());
    }

    /** Toggles the subscription: status 1 subscribed, 2 unsubscribed. */
    private Object addToSubscribes(Map<String, String> p) {
        User user = data.userByToken(p.get("user_token"));
        if (user == null) return resp(0, NO_USER);
        Category c = data.category(p.get("category_id"));
        if (c == null) return resp(0, "Category not found");
        if (p.get("push_id") != null) user.pushId = p.get("push_id");
        if (user.subscribes.remove(c.id)) return resp(2, "Unsubscribed from " + c.name);
        user.subscribes.add(c.id);
        return resp(1, "Subscribed to " + c.name);
    }

    private Object writeUs(Map<String, String> p) {
        Data.Message m = new Data.Message();
        m.email = p.getOrDefault("email", "").trim();
        m.name = p.getOrDefault("name", "").trim();
        m.subject = p.getOrDefault("subject", "").trim();
        m.text = p.getOrDefault("message", "").trim();
        if (m.email.isEmpty() || m.name.isEmpty() || m.subject.isEmpty() || m.text.isEmpty()) {
            return resp(0, "Please fill in email, name, subject and message");
        }
        m.date = now();
        data.messages.add(m);
        return resp(1, "Thank you, your message has been sent");
    }

    /** Creates the user on the first sight of an email, else finds it. */
    private Object register(Map<String, String> p) {
        String email = p.getOrDefault("email", "").trim();
        if (email.isEmpty()) return resp(0, "Email is required");
        User user = data.userByEmail(email);
        String message = "Welcome back";
        if (user == null) {
            user = new User();
            user.id = Data.nextId(data.users.stream().map(u -> u.id).collect(Collectors.toList()));
            user.email = email;
            String name = p.getOrDefault("fullname", "").trim();
            user.fullname = name.isEmpty() ? email.substring(0, Math.max(0, email.indexOf('@'))) : name;
            String photo = p.getOrDefault("photo", "").trim();
            user.photo = photo.isEmpty() ? "avatar.png" : photo;
            user.provider = p.get("provider");
            user.lang = p.get("lang");
            user.pushId = p.get("push_id");
            user.token = Data.newToken();
            data.users.add(user);
            message = "Registered";
        }
        Map<String, Object> m = resp(1, message);
        m.put("user_token", user.token);
        m.put("user_fullname", user.fullname);
        return m;
    }

    // ---- Lists ----

    private List<News> featured(String lang) {
        return data.newsOf(lang).stream().filter(n -> n.featured).collect(Collectors.toList());
    }

    /** Most viewed first. */
    private List<News> popular(String lang) {
        List<News> rows = data.newsOf(lang);
        rows.sort(Comparator.comparingInt((News n) -> n.views).reversed());
        return rows;
    }

    /**
     * For a known user: news not yet liked, from the categories the user subscribed to or liked
     * news in (from all categories when there are none), newest first. Empty without a user.
     */
    private List<News> suggested(String lang, User user) {
        if (user == null) return new ArrayList<>();
        Set<String> cats = new LinkedHashSet<>(user.subscribes);
        for (Like l : data.likes) {
            if (l.user.equals(user.id)) cats.add(data.newsById(l.news).cat);
        }
        return data.newsOf(lang).stream()
                .filter(n -> !data.isLiked(user, n.id) && (cats.isEmpty() || cats.contains(n.cat)))
                .collect(Collectors.toList());
    }

    /** One page from the row offset "page", with total_rows and pages on every item. */
    private static <T> List<Map<String, Object>> page(List<T> rows, Map<String, String> p, int defaultSize,
                                                      Function<T, Map<String, Object>> toJson) {
        int offset = Math.max(0, number(p.get("page"), 0));
        int size = number(p.get("per_page"), defaultSize);
        if (size <= 0) size = defaultSize;
        int total = rows.size();
        int pages = (total + size - 1) / size;
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = offset; i < Math.min(total, offset + size); i++) {
            Map<String, Object> m = toJson.apply(rows.get(i));
            m.put("total_rows", total);
            m.put("pages", pages);
            out.add(m);
        }
        return out;
    }

    private List<Map<String, Object>> first(List<News> rows, int count) {
        return rows.stream().limit(count).map(this::newsJson).collect(Collectors.toList());
    }

    // ---- JSON shapes (keys from the app's models) ----

    private Map<String, Object> newsJson(News n) {
        Category c = data.category(n.cat);
        return json("news_id", n.id, "news_title", n.title, "news_description", n.description,
                "news_cat_id", n.cat, "category_name", c.name, "news_type", n.type,
                "news_image", n.image, "news_visited", String.valueOf(n.views),
                "news_provider", n.provider, "news_source_link", n.link, "news_lang", c.lang,
                "news_date", n.date, "news_active", "1",
                "likes_cnt", String.valueOf(data.likeCount(n.id)),
                "comments_cnt", String.valueOf(data.commentCount(n.id)));
    }

    private Map<String, Object> commentJson(Comment c) {
        User u = data.userById(c.user);
        News n = data.newsById(c.news);
        return json("comment_id", c.id, "comment_news_id", c.news, "comment_user_id", c.user,
                "comment_date", c.date, "comment_text", c.text,
                "user_fullname", u.fullname, "user_photo_url", u.photo,
                "news_title", n.title, "news_type", n.type);
    }

    /** A news banner also carries the fields of its news. */
    private Map<String, Object> bannerJson(Banner b) {
        Map<String, Object> m = json("banner_id", b.id, "banner_title", b.title, "banner_image", b.image,
                "banner_type", b.type, "banner_post_value", b.value);
        News n = "news".equals(b.type) ? data.newsById(b.value) : null;
        if (n != null) {
            m.putAll(json("news_id", n.id, "news_date", n.date, "news_title", n.title,
                    "news_type", n.type, "category_name", data.category(n.cat).name));
        }
        return m;
    }

    private static Map<String, Object> resp(int status, String message) {
        return json("status", status, "message", message);
    }

    /** An ordered JSON object from key, value pairs. */
    private static Map<String, Object> json(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Lower-case text without HTML tags and with &#39; as an apostrophe. */
    private static String plain(String html) {
        return html.replaceAll("<[^>]*>", "").replace("&#39;", "'").toLowerCase(Locale.ROOT);
    }

    private static int number(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(DATE);
    }
}
