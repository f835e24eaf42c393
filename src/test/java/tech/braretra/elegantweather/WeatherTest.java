/*
 * Checks what MainActivity puts in its static views after both downloads finish, using a local
 * HTTP server that answers the two URLs it requests with JSON built here. Each test passes a
 * current reply and a forecast reply to launch. launch binds the server to a free port, points the
 * weather.server property at it, and waits for both tasks to finish. stopServer then stops the
 * server and clears the property, so the next test binds afresh. The forecast helper gives each
 * run of eight 3-hourly entries one condition id, so entries 0, 8, 16, 24 and 32 carry known
 * temperatures and ids.
 */
package tech.braretra.elegantweather;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    private static final String RAIN = "Grab an umbrella! Looks like it's about to rain!";

    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("weather.server");
    }

    // --- current weather and forecast

    @Test
    public void currentWeatherShowsIconPhraseAndFahrenheit() throws Exception {
        launch(current(true, 500), forecast(40, 800, 800, 800, 800, 800));

        // 300 K is 80.33 °F, and the assertion expects the whole number followed by the ℉ sign.
        assertEquals("80\u2109", MainActivity.currentTemp.getText().toString());
        assertEquals(RAIN, MainActivity.description.getText().toString());
        assertEquals("rain", icon(MainActivity.currentIcon));
    }

    @Test
    public void forecastShowsFiveDaysFromEveryEighthEntry() throws Exception {
        launch(current(true, 800), forecast(40, 800, 500, 600, 200, 803));

        // The days come from entries 0, 8, 16, 24 and 32. Entry 8, for example, is 48.7 degrees,
        // shown as 48, and takes ids[1]=500, which shows as rain. Each eighth entry is 24 hours
        // later than the one before, which gives Mon to Fri.
        assertDay(MainActivity.day1, MainActivity.temp1, MainActivity.weatherIcon1, "Mon", "40", "sun");
        assertDay(MainActivity.day2, MainActivity.temp2, MainActivity.weatherIcon2, "Tue", "48", "rain");
        assertDay(MainActivity.day3, MainActivity.temp3, MainActivity.weatherIcon3, "Wed", "56", "snow");
        assertDay(MainActivity.day4, MainActivity.temp4, MainActivity.weatherIcon4, "Thu", "64", "thunder");
        assertDay(MainActivity.day5, MainActivity.temp5, MainActivity.weatherIcon5, "Fri", "72", "cloud");
    }

    // --- how ids map, and incomplete replies

    @Test
    public void unlistedIdShowsWarning() throws Exception {
        // 999 is not an id the app maps, so the text and the icon both fall back to the warning.
        launch(current(true, 999), forecast(40, 800, 800, 800, 800, 800));

        assertEquals("What on earth type of weather is this?!", MainActivity.description.getText().toString());
        assertEquals("warning", icon(MainActivity.currentIcon));
    }

    @Test
    public void currentReplyWithoutMainLeavesCurrentViews() throws Exception {
        // The reply still carries weather id 500, yet all three current views are expected to keep
        // their defaults: -- and the warning icon.
        launch(current(false, 500), forecast(40, 800, 800, 800, 800, 800));

        assertEquals("--", MainActivity.currentTemp.getText().toString());
        assertEquals("--", MainActivity.description.getText().toString());
        assertEquals("warning", icon(MainActivity.currentIcon));
    }

    @Test
    public void shortForecastSetsOnlyTheDaysItReaches() throws Exception {
        // 20 entries reach only indexes 0, 8 and 16, so days 4 and 5 keep their defaults. Entry 16
        // is 56.7 degrees with ids[2]=500. Three ids are enough, because i / 8 never exceeds 2.
        launch(current(true, 800), forecast(20, 500, 500, 500));

        assertDay(MainActivity.day3, MainActivity.temp3, MainActivity.weatherIcon3, "Wed", "56", "rain");
        assertDay(MainActivity.day4, MainActivity.temp4, MainActivity.weatherIcon4, "--", "--", "warning");
        assertDay(MainActivity.day5, MainActivity.temp5, MainActivity.weatherIcon5, "--", "--", "warning");
    }

    @Test
    public void fewCloudsShowCloudNowButSunInForecast() throws Exception {
        // Id 801 maps differently in the two tasks: cloud for the current weather, sun in the
        // forecast.
        launch(current(true, 801), forecast(40, 801, 801, 801, 801, 801));

        assertEquals("cloud", icon(MainActivity.currentIcon));
        assertEquals("sun", icon(MainActivity.weatherIcon1));
    }

    // --- helpers

    /** Serves the two replies at the URLs MainActivity asks for, launches it and lets both tasks finish. */
    private void launch(String current, String forecast) throws Exception {
        // Port 0 lets the system pick a free port, which is read back below for the property.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String url = exchange.getRequestURI().toString();
            // These match only if R.string.city is Boston and R.string.api_key is empty, so the
            // query ends in appid=. Any other URL gets a 404 with an empty body.
            String body = url.equals("/data/2.5/weather?q=Boston&appid=") ? current
                    : url.equals("/data/2.5/forecast?q=Boston&units=imperial&appid=") ? forecast : "";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(body.isEmpty() ? 404 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Set before buildActivity, because onCreate reads the property when it builds both URLs.
        System.setProperty("weather.server", "http://127.0.0.1:" + server.getAddress().getPort());

        PausedExecutorService executor = new PausedExecutorService();
        // The override comes before setup so both tasks wait on this executor. runAll then does
        // their work, and idle delivers their results to the views.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        Robolectric.buildActivity(MainActivity.class).setup();
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A current reply of 300 K (80.33 °F), with or without its "main" object. */
    private static String current(boolean withMain, int id) {
        // Leaving out main gives a reply with a condition but no temperature, for the
        // incomplete-reply test.
        return "{\"name\":\"Boston\"," + (withMain ? "\"main\":{\"temp\":300}," : "")
                + "\"weather\":[" + condition(id) + "]}";
    }

    /** A forecast of the given entries, 3 hours apart from Monday 2026-12-14; entry i is 40.7 + i degrees with id ids[i / 8]. */
    private static String forecast(int entries, int... ids) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < entries; i++) {
            // The start time is a Monday at midnight, and entry i is 3i hours later, so entry 8
            // falls at midnight on Tuesday.
            String time = LocalDateTime.of(2026, 12, 14, 0, 0).plusHours(3L * i)
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            // ids[i / 8] needs at least ceil(entries / 8) ids, or the loop throws
            // ArrayIndexOutOfBoundsException. For 20 entries that is 3 ids.
            list.append(i == 0 ? "" : ",").append("{\"dt_txt\":\"").append(time).append("\",\"main\":{\"temp\":")
                    .append(40.7 + i).append("},\"weather\":[").append(condition(ids[i / 8])).append("]}");
        }
        return "{\"city\":{\"name\":\"Boston\",\"country\":\"US\"},\"list\":[" + list + "]}";
    }

    private static String condition(int id) {
        return "{\"id\":" + id + ",\"main\":\"Main\",\"description\":\"description\"}";
    }

    private static void assertDay(TextView day, TextView temp, ImageView icon, String name, String degrees, String drawable) {
        assertEquals(name, day.getText().toString());
        assertEquals(degrees, temp.getText().toString());
        assertEquals(drawable, icon(icon));
    }

    private static String icon(ImageView view) {
        // Reads back, through Robolectric's shadow, the entry name of the resource the drawable
        // was created from, such as rain.
        return view.getResources().getResourceEntryName(shadowOf(view.getDrawable()).getCreatedFromResId());
    }
}
