// Stand-in for the publisher's mobile API server: the in-memory data that ApiServer serves.
package newsbackend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * In-memory data of the news API stand-in (see ApiServer), read from /newsbackend/seed.json.
 * Every load gives a fresh, independent copy.
 */
class Data {

    static class Lang {
        String id, name, slug, code, flag;
    }

    static class Category {
        String id, lang, name, image;
    }

    static class News {
        String id, cat, title, description, image, provider, link, date;
        String type = "news";
        int views;
        boolean featured;
    }

    /** type "link": value is a URL; type "news": value is a news id. */
    static class Banner {
        String id, lang, title, image, type, value;
    }

    static class User {
        String id, email, fullname, photo, provider, lang, pushId, token;
        Set<String> subscribes = new LinkedHashSet<>();
    }

    static class Comment {
        String id, news, user, text, date;
    }

    static class Like {
        String user, news;

        Like(String user, String news) {
            this.user = user;
            this.news = news;
        }
    }

    /** A write_us message. */
    static class Message {
        String email, name, subject, text, date;
    }

    List<Lang> languages = new ArrayList<>();
    List<Category> categories = new ArrayList<>();
    List<News> news = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<Comment> comments = new ArrayList<>();
    /** In the order the likes were given, oldest first. */
    List<Like> likes = new ArrayList<>();
    List<Message> messages = new ArrayList<>();
    JsonObject settings = new JsonObject();

    /** Reads the seed resource and gives each seeded user a fresh token. */
    static Data load() {
        try (InputStream in = Data.class.getResourceAsStream("/newsbackend/seed.json");
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Data data = new Gson().fromJson(reader, Data.class);
            for (User u : data.users) {
                u.token = newToken();
            }
            return data;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Next free numeric id after the largest one in use. */
    static String nextId(List<String> ids) {
        int max = 0;
        for (String id : ids) {
            max = Math.max(max, Integer.parseInt(id));
        }
        return String.valueOf(max + 1);
    }

    Category category(String id) {
        return categories.stream().filter(c -> c.id.equals(id)).findFirst().orElse(null);
    }

    News newsById(String id) {
        return news.stream().filter(n -> n.id.equals(id)).findFirst().orElse(null);
    }

    /** The user with this token; null for a missing, "none" or unknown token. */
    User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        return users.stream().filter(u -> token.equals(u.token)).findFirst().orElse(null);
    }

    User userById(String id) {
        return users.stream().filter(u -> u.id.equals(id)).findFirst().orElse(null);
    }

    User userByEmail(String email) {
        return users.stream().filter(u -> u.email.equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    String langOf(News n) {
        return category(n.cat).lang;
    }

    List<Category> categoriesOf(String lang) {
        return categories.stream().filter(c -> c.lang.equals(lang)).collect(Collectors.toList());
    }

    /** News of a language, newest first. */
    List<News> newsOf(String lang) {
        return news.stream().filter(n -> langOf(n).equals(lang)).sorted(NEWEST).collect(Collectors.toList());
    }

    boolean isLiked(User u, String newsId) {
        return u != null && likes.stream().anyMatch(l -> l.user.equals(u.id) && l.news.equals(newsId));
    }

    int likeCount(String newsId) {
        return (int) likes.stream().filter(l -> l.news.equals(newsId)).count();
    }

    int commentCount(String newsId) {
        return (int) comments.stream().filter(c -> c.news.equals(newsId)).count();
    }

    /** Dates are "yyyy-MM-dd HH:mm:ss", so they sort as text; ties go to the higher id. */
    static final Comparator<News> NEWEST = Comparator.comparing((News n) -> n.date)
            .thenComparing(n -> Integer.parseInt(n.id)).reversed();

    static final Comparator<Comment> NEWEST_COMMENT = Comparator.comparing((Comment c) -> c.date)
            .thenComparing(c -> Integer.parseInt(c.id)).reversed();
}
