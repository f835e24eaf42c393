package tech.braretra.elegantweather;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The launcher screen. Its views are held in static fields so that DownloadTask and
 * DownloadTaskFiveDay can write into them when they finish.
 */
public class MainActivity extends Activity {

    /**
     * Set only in onCreate, so these are null before the first onCreate and afterwards point at
     * the views of the latest MainActivity.
     */
    static ImageView currentIcon;
    static TextView description, currentTemp;
    // ℉, shown after the current temperature.
    static char degreesf = '\u2109';

    static TextView day1, day2, day3, day4, day5;
    static TextView temp1, temp2, temp3, temp4, temp5;
    static ImageView weatherIcon1, weatherIcon2, weatherIcon3, weatherIcon4, weatherIcon5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the lookups below, or findViewById returns null.
        setContentView(R.layout.activity_main);

        currentIcon = findViewById(R.id.currentIcon);
        description = findViewById(R.id.description);
        currentTemp = findViewById(R.id.currentTemp);

        day1 = findViewById(R.id.day1);
        day2 = findViewById(R.id.day2);
        day3 = findViewById(R.id.day3);
        day4 = findViewById(R.id.day4);
        day5 = findViewById(R.id.day5);

        temp1 = findViewById(R.id.temp1);
        temp2 = findViewById(R.id.temp2);
        temp3 = findViewById(R.id.temp3);
        temp4 = findViewById(R.id.temp4);
        temp5 = findViewById(R.id.temp5);

        weatherIcon1 = findViewById(R.id.weatherIcon1);
        weatherIcon2 = findViewById(R.id.weatherIcon2);
        weatherIcon3 = findViewById(R.id.weatherIcon3);
        weatherIcon4 = findViewById(R.id.weatherIcon4);
        weatherIcon5 = findViewById(R.id.weatherIcon5);

        // The weather service; the system property points the app at another one, such as the
        // stand-in in stubs/.
        String server = System.getProperty("weather.server", "https://api.openweathermap.org");
        // WeatherTest answers only the two exact URLs built below, so the query parameters must
        // keep this order and the city must read Boston in the test build.
        String city = getString(R.string.city);
        String key = getString(R.string.api_key);

        // No units: DownloadTask converts from Kelvin.
        new DownloadTask().execute(server + "/data/2.5/weather?q=" + city + "&appid=" + key);
        // Fahrenheit, as shown for now: DownloadTaskFiveDay shows the number as it comes.
        new DownloadTaskFiveDay().execute(server + "/data/2.5/forecast?q=" + city + "&units=imperial&appid=" + key);
    }
}
