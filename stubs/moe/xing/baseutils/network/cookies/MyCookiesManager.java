package moe.xing.baseutils.network.cookies;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Stand-in for the moe.xing baseutils cookie jar: one store shared by every instance, so a new
 * MyCookiesManager() reads what the HTTP client's jar saved; expired cookies are dropped.
 */
public class MyCookiesManager implements CookieJar {
    private static final List<Cookie> STORE = new ArrayList<>();

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        synchronized (STORE) {
            for (Cookie cookie : cookies) {
                Iterator<Cookie> it = STORE.iterator();
                while (it.hasNext()) {
                    Cookie old = it.next();
                    if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                            && old.path().equals(cookie.path())) {
                        it.remove();
                    }
                }
                STORE.add(cookie);
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        synchronized (STORE) {
            Iterator<Cookie> it = STORE.iterator();
            while (it.hasNext()) {
                Cookie cookie = it.next();
                if (cookie.expiresAt() < now) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    public static void clearAllCookies() {
        synchronized (STORE) {
            STORE.clear();
        }
    }
}
