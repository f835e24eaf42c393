/*
 * Downloads a five-day forecast as JSON text off the UI thread and then fills five day slots of
 * the main screen with a weekday label, a whole-number temperature and an icon. The work is split
 * across the AsyncTask lifecycle: doInBackground fetches the body of the URL passed to execute,
 * and onPostExecute parses it on the UI thread. The two methods share no fields; the raw response
 * string is the only thing handed between them. Output goes into static view fields of
 * MainActivity, so those fields must be assigned before a task finishes.
 */
package tech.braretra.elegantweather;

import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * AsyncTask with a URL string as input, no progress values and the response body as result; the
 * result is consumed by onPostExecute in the same class.
 */
public class DownloadTaskFiveDay extends AsyncTask<String, Void, String> {

    public static final String WEATHER_TYPE_CLOUDS = "Clouds";

    /**
     * Runs on a worker thread and returns the whole response body as one string, or null when
     * anything fails, so the UI-side method must cope with a null result.
     */
    @Override
    protected String doInBackground(String... strings) {
        // Declared outside the try so the finally block can reach it and disconnect after both
        // success and failure.
        HttpURLConnection urlConnection = null;
        try {

            // Starts empty and grows one character per read below, so an empty response body
            // yields an empty string rather than null.
            String result = "";
            URL url;
            // Only the first argument is used; calling execute with no arguments makes this index
            // throw, which the catch below turns into a null result.
            url = new URL(strings[0]);
            urlConnection = (HttpURLConnection) url.openConnection();
            // Opening the stream performs the request; a connection or HTTP failure throws here
            // and skips straight to the catch.
            InputStream in = urlConnection.getInputStream();
            InputStreamReader reader = new InputStreamReader(in);
            // read returns one decoded character as an int, or -1 at end of stream, which is the
            // loop's stop condition.
            int data = reader.read();
            // Each pass appends one character by string concatenation, so the whole body is held
            // in memory before parsing can begin.
            while (data != -1) {
                char current = (char) data;
                result += current;
                data = reader.read();
            }
            reader.close();

            // The finally block still runs after this return, so the connection is disconnected on
            // the success path too.
            return result;

        } catch (Exception e) {

            // The failure is only printed; control then falls through to the null return after the
            // finally block.
            e.printStackTrace();

        } finally {
            // Null here means the failure came before openConnection, for example from a malformed
            // URL, so there is nothing to disconnect.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        // Reached only when the try block threw; onPostExecute receives this null.
        return null;

    }

    /**
     * Runs on the UI thread with the string from doInBackground, which is what allows the view
     * fields to be touched directly. Any exception anywhere in the parsing or view updates stops
     * the remaining work and is only printed, leaving earlier slots already updated.
     */
    @Override
    protected void onPostExecute(String result) {

        super.onPostExecute(result);

        try {

            // A null result from a failed download makes parsing throw, so nothing on screen
            // changes in that case.
            JSONObject jsonObject = new JSONObject(result);
            // The city object must exist with both name and country strings; a missing key throws
            // and aborts all slot updates, even though the list below is read afterwards.
            JSONObject getCity = jsonObject.getJSONObject("city");
            String cityName = getCity.getString("name");
            String countryName = getCity.getString("country");
            // The city name is only written to the verbose log under the tag JSON; the country
            // value is read but not shown.
            Log.v("JSON", "city name: " + cityName);

            // The forecast entries are read by position, so their order in this array decides
            // which entry lands in which day slot.
            JSONArray getList = jsonObject.getJSONArray("list");
            // Visits entries 0 to 34 but acts only on indices 0, 8, 16, 24 and 32, eight entries
            // apart. If the list holds fewer than 35 entries, getJSONObject throws once the end is
            // passed and the loop stops; for example with 20 entries, slots 1 to 3 are filled and
            // slots 4 and 5 keep their old contents.
            for (int x = 0; x < 35; x++) {
                // Each entry is fully parsed even when its index matches no slot, so a malformed
                // entry at an unused index still aborts the loop.
                JSONObject getEntry = getList.getJSONObject(x);
                JSONObject getMain = getEntry.getJSONObject("main");
                // intValue truncates toward zero instead of rounding: 21.7 becomes 21 and -3.6
                // becomes -3.
                Integer currentTemp = Double.valueOf(getMain.getDouble("temp")).intValue(); //temperature, main

                JSONArray getWeather = getEntry.getJSONArray("weather"); //weather, description, id
                // Only the first object of the weather array is used; an empty array throws here.
                JSONObject weatherParameters = getWeather.getJSONObject(0);
                final String weatherDescription = weatherParameters.getString("description");
                final String currentWeatherMain = weatherParameters.getString("main"); //Clouds, Clear etc
                // Boxed as Integer; the comparisons below against int literals unbox it, so ==
                // compares numeric values rather than object identity.
                final Integer currentWeatherId = weatherParameters.getInt("id");

                //getting dates:
                String dateStr = getEntry.getString("dt_txt");

                // A new formatter is built for each entry; SimpleDateFormat instances are not
                // thread-safe, and local ones avoid sharing.
                SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd");
                // parse(String) reads only the leading year-month-day part and ignores any
                // trailing time text in dt_txt; text that does not start in that form throws
                // ParseException.
                Date dateObj = curFormater.parse(dateStr);
                // EE gives the short weekday name in the device's default locale, such as Mon, and
                // that label is what the day views show.
                SimpleDateFormat postFormater = new SimpleDateFormat("EE");
                String yourFormatedDateString = postFormater.format(dateObj);  //this is the Day of the week

                // Slot 1 takes the first entry in the list; the five slot blocks differ only in
                // index and in which MainActivity views they write.
                if (x == 0) {
                    //set day weather views:
                    MainActivity.day1.setText(yourFormatedDateString);
                    // The temperature is shown as a bare integer with no unit, in whatever unit
                    // the requested URL returned.
                    MainActivity.temp1.setText(String.valueOf(currentTemp));
                    // The chain picks exactly one icon and the first matching branch wins, so
                    // order matters: 801 is caught here and shows the sun, never reaching the
                    // later branch that lists 801 among the cloud ids.
                    if (currentWeatherId == 801) //few clouds
                    {
                        MainActivity.weatherIcon1.setImageDrawable(MainActivity.weatherIcon1.getResources().getDrawable(R.drawable.sun));
                    } else if (currentWeatherId == 800) //clear sky
                    {
                        MainActivity.weatherIcon1.setImageDrawable(MainActivity.weatherIcon1.getResources().getDrawable(R.drawable.sun));
                    } else if (currentWeatherId == 200 || currentWeatherId == 201 || currentWeatherId == 202 || currentWeatherId == 210 || currentWeatherId == 211 || currentWeatherId == 212 || currentWeatherId == 221 || currentWeatherId == 230 || currentWeatherId == 231 || currentWeatherId == 232) {
                        MainActivity.weatherIcon1.setImageDrawable(MainActivity.weatherIcon1.getResources().getDrawable(R.drawable.thunder));
                    } else if (currentWeatherId == 300 || currentWeatherId == 301 || currentWeatherId == 302 || currentWeatherId == 310 || currentWeatherId == 311 || currentWeatherId == 312 || currentWeatherId == 313 || currentWeatherId == 314 || currentWeatherId == 321) {
                        // Ids in this list show the drizzle drawable.
                        MainActivity.weatherIcon1.setImageDrawable(MainActivity.weatherIcon1.getResources().getDrawable(R.drawable.drizzle));
                    } else if (currentWeatherId == 500 || currentWeatherId == 501 || currentWeatherId == 502 || currentWeatherId == 503 || currentWeatherId == 504 || currentWeatherId == 511 || currentWeatherId == 520 || currentWeatherId == 521 || currentWeatherId == 522 || currentWeatherId == 531) {
                        // Ids in this list show the rain drawable; 505, for instance, is absent
                        // and would fall through to the warning icon.
                        MainActivity.weatherIcon1.setImageDrawable(MainActivity.weatherIcon1.getResources().getDrawable(R.drawable.rain));
                    } else if (currentWeatherId == 600 || currentWeatherId == 601 || currentWeatherId == 602 || currentWeatherId == 611 || currentWeatherId == 612 || currentWeatherId == 615 || currentWeatherId == 616 || currentWeatherId == 620 || currentWeatherId == 621 || currentWeatherId == 622) {
                        // Ids in this list show the snow drawable.
                        MainActivity.weatherIcon1.setImageDrawable(MainActivity.weatherIcon1.getResources().getDrawable(R.drawable.snow));
                    } else if (currentWeatherId == 701 || currentWeatherId == 711 || currentWeatherId == 721 || currentWeatherId == 731 || currentWeatherId == 741 || currentWeatherId == 751 || currentWeatherId == 761 || currentWeatherId == 762 || currentWeatherId == 771 || currentWeatherId == 781) {
                        // This group of 700-range ids also uses the drizzle drawable, so no
                        // separate icon exists for them.
                        MainActivity.weatherIcon1.setImageDrawable(MainActivity.weatherIcon1.getResources().getDrawable(R.drawable.drizzle));
                    } else if (currentWeatherId == 801 || currentWeatherId == 802 || currentWeatherId == 803 || currentWeatherId == 804) {
                        // Of this list only 802, 803 and 804 can arrive here, since 801 was
                        // already matched by the first branch.
                        MainActivity.weatherIcon1.setImageDrawable(MainActivity.weatherIcon1.getResources().getDrawable(R.drawable.cloud));
                    } else if (currentWeatherId == 900 || currentWeatherId == 901 || currentWeatherId == 902 || currentWeatherId == 903 || currentWeatherId == 905 || currentWeatherId == 906) {
                        // These ids share the warning drawable with the final else branch; 904 is
                        // excluded and handled next.
                        MainActivity.weatherIcon1.setImageDrawable(MainActivity.weatherIcon1.getResources().getDrawable(R.drawable.warning));
                    } else if (currentWeatherId == 904) {
                        // 904 alone maps to the hot drawable.
                        MainActivity.weatherIcon1.setImageDrawable(MainActivity.weatherIcon1.getResources().getDrawable(R.drawable.hot));
                    } else if (currentWeatherId == 951 || currentWeatherId == 952 || currentWeatherId == 953 || currentWeatherId == 954 || currentWeatherId == 955 || currentWeatherId == 956 || currentWeatherId == 957) {
                        // Ids 951 to 957 show the wind drawable.
                        MainActivity.weatherIcon1.setImageDrawable(MainActivity.weatherIcon1.getResources().getDrawable(R.drawable.wind));
                    } else {
                        // Fallback for any id not matched above, including unlisted ids and any
                        // not read from the list shown, so every entry still gets some icon.
                        MainActivity.weatherIcon1.setImageDrawable(MainActivity.weatherIcon1.getResources().getDrawable(R.drawable.warning));
                    }
                }

                // Slot 2 uses the entry eight positions after slot 1 and applies the same
                // id-to-icon chain to weatherIcon2.
                if (x == 8) {
                    //set day weather views:
                    MainActivity.day2.setText(yourFormatedDateString);
                    // Written before the icon chain, so a failure in resolving the drawable would
                    // still leave the new day and temperature visible.
                    MainActivity.temp2.setText(String.valueOf(currentTemp));
                    if (currentWeatherId == 801) //few clouds
                    {
                        MainActivity.weatherIcon2.setImageDrawable(MainActivity.weatherIcon2.getResources().getDrawable(R.drawable.sun));
                    } else if (currentWeatherId == 800) //clear sky
                    {
                        MainActivity.weatherIcon2.setImageDrawable(MainActivity.weatherIcon2.getResources().getDrawable(R.drawable.sun));
                    } else if (currentWeatherId == 200 || currentWeatherId == 201 || currentWeatherId == 202 || currentWeatherId == 210 || currentWeatherId == 211 || currentWeatherId == 212 || currentWeatherId == 221 || currentWeatherId == 230 || currentWeatherId == 231 || currentWeatherId == 232) {
                        MainActivity.weatherIcon2.setImageDrawable(MainActivity.weatherIcon2.getResources().getDrawable(R.drawable.thunder));
                    } else if (currentWeatherId == 300 || currentWeatherId == 301 || currentWeatherId == 302 || currentWeatherId == 310 || currentWeatherId == 311 || currentWeatherId == 312 || currentWeatherId == 313 || currentWeatherId == 314 || currentWeatherId == 321) {
                        MainActivity.weatherIcon2.setImageDrawable(MainActivity.weatherIcon2.getResources().getDrawable(R.drawable.drizzle));
                    } else if (currentWeatherId == 500 || currentWeatherId == 501 || currentWeatherId == 502 || currentWeatherId == 503 || currentWeatherId == 504 || currentWeatherId == 511 || currentWeatherId == 520 || currentWeatherId == 521 || currentWeatherId == 522 || currentWeatherId == 531) {
                        MainActivity.weatherIcon2.setImageDrawable(MainActivity.weatherIcon2.getResources().getDrawable(R.drawable.rain));
                    } else if (currentWeatherId == 600 || currentWeatherId == 601 || currentWeatherId == 602 || currentWeatherId == 611 || currentWeatherId == 612 || currentWeatherId == 615 || currentWeatherId == 616 || currentWeatherId == 620 || currentWeatherId == 621 || currentWeatherId == 622) {
                        MainActivity.weatherIcon2.setImageDrawable(MainActivity.weatherIcon2.getResources().getDrawable(R.drawable.snow));
                    } else if (currentWeatherId == 701 || currentWeatherId == 711 || currentWeatherId == 721 || currentWeatherId == 731 || currentWeatherId == 741 || currentWeatherId == 751 || currentWeatherId == 761 || currentWeatherId == 762 || currentWeatherId == 771 || currentWeatherId == 781) {
                        MainActivity.weatherIcon2.setImageDrawable(MainActivity.weatherIcon2.getResources().getDrawable(R.drawable.drizzle));
                    } else if (currentWeatherId == 801 || currentWeatherId == 802 || currentWeatherId == 803 || currentWeatherId == 804) {
                        MainActivity.weatherIcon2.setImageDrawable(MainActivity.weatherIcon2.getResources().getDrawable(R.drawable.cloud));
                    } else if (currentWeatherId == 900 || currentWeatherId == 901 || currentWeatherId == 902 || currentWeatherId == 903 || currentWeatherId == 905 || currentWeatherId == 906) {
                        MainActivity.weatherIcon2.setImageDrawable(MainActivity.weatherIcon2.getResources().getDrawable(R.drawable.warning));
                    } else if (currentWeatherId == 904) {
                        MainActivity.weatherIcon2.setImageDrawable(MainActivity.weatherIcon2.getResources().getDrawable(R.drawable.hot));
                    } else if (currentWeatherId == 951 || currentWeatherId == 952 || currentWeatherId == 953 || currentWeatherId == 954 || currentWeatherId == 955 || currentWeatherId == 956 || currentWeatherId == 957) {
                        MainActivity.weatherIcon2.setImageDrawable(MainActivity.weatherIcon2.getResources().getDrawable(R.drawable.wind));
                    } else {
                        MainActivity.weatherIcon2.setImageDrawable(MainActivity.weatherIcon2.getResources().getDrawable(R.drawable.warning));
                    }
                }

                // Slot 3 uses index 16; reaching it needs at least 17 entries in the list.
                if (x == 16) {
                    //set day weather views:
                    MainActivity.day3.setText(yourFormatedDateString);
                    MainActivity.temp3.setText(String.valueOf(currentTemp));
                    if (currentWeatherId == 801) //few clouds
                    {
                        MainActivity.weatherIcon3.setImageDrawable(MainActivity.weatherIcon3.getResources().getDrawable(R.drawable.sun));
                    } else if (currentWeatherId == 800) //clear sky
                    {
                        MainActivity.weatherIcon3.setImageDrawable(MainActivity.weatherIcon3.getResources().getDrawable(R.drawable.sun));
                    } else if (currentWeatherId == 200 || currentWeatherId == 201 || currentWeatherId == 202 || currentWeatherId == 210 || currentWeatherId == 211 || currentWeatherId == 212 || currentWeatherId == 221 || currentWeatherId == 230 || currentWeatherId == 231 || currentWeatherId == 232) {
                        MainActivity.weatherIcon3.setImageDrawable(MainActivity.weatherIcon3.getResources().getDrawable(R.drawable.thunder));
                    } else if (currentWeatherId == 300 || currentWeatherId == 301 || currentWeatherId == 302 || currentWeatherId == 310 || currentWeatherId == 311 || currentWeatherId == 312 || currentWeatherId == 313 || currentWeatherId == 314 || currentWeatherId == 321) {
                        MainActivity.weatherIcon3.setImageDrawable(MainActivity.weatherIcon3.getResources().getDrawable(R.drawable.drizzle));
                    } else if (currentWeatherId == 500 || currentWeatherId == 501 || currentWeatherId == 502 || currentWeatherId == 503 || currentWeatherId == 504 || currentWeatherId == 511 || currentWeatherId == 520 || currentWeatherId == 521 || currentWeatherId == 522 || currentWeatherId == 531) {
                        MainActivity.weatherIcon3.setImageDrawable(MainActivity.weatherIcon3.getResources().getDrawable(R.drawable.rain));
                    } else if (currentWeatherId == 600 || currentWeatherId == 601 || currentWeatherId == 602 || currentWeatherId == 611 || currentWeatherId == 612 || currentWeatherId == 615 || currentWeatherId == 616 || currentWeatherId == 620 || currentWeatherId == 621 || currentWeatherId == 622) {
                        MainActivity.weatherIcon3.setImageDrawable(MainActivity.weatherIcon3.getResources().getDrawable(R.drawable.snow));
                    } else if (currentWeatherId == 701 || currentWeatherId == 711 || currentWeatherId == 721 || currentWeatherId == 731 || currentWeatherId == 741 || currentWeatherId == 751 || currentWeatherId == 761 || currentWeatherId == 762 || currentWeatherId == 771 || currentWeatherId == 781) {
                        MainActivity.weatherIcon3.setImageDrawable(MainActivity.weatherIcon3.getResources().getDrawable(R.drawable.drizzle));
                    } else if (currentWeatherId == 801 || currentWeatherId == 802 || currentWeatherId == 803 || currentWeatherId == 804) {
                        MainActivity.weatherIcon3.setImageDrawable(MainActivity.weatherIcon3.getResources().getDrawable(R.drawable.cloud));
                    } else if (currentWeatherId == 900 || currentWeatherId == 901 || currentWeatherId == 902 || currentWeatherId == 903 || currentWeatherId == 905 || currentWeatherId == 906) {
                        MainActivity.weatherIcon3.setImageDrawable(MainActivity.weatherIcon3.getResources().getDrawable(R.drawable.warning));
                    } else if (currentWeatherId == 904) {
                        MainActivity.weatherIcon3.setImageDrawable(MainActivity.weatherIcon3.getResources().getDrawable(R.drawable.hot));
                    } else if (currentWeatherId == 951 || currentWeatherId == 952 || currentWeatherId == 953 || currentWeatherId == 954 || currentWeatherId == 955 || currentWeatherId == 956 || currentWeatherId == 957) {
                        MainActivity.weatherIcon3.setImageDrawable(MainActivity.weatherIcon3.getResources().getDrawable(R.drawable.wind));
                    } else {
                        MainActivity.weatherIcon3.setImageDrawable(MainActivity.weatherIcon3.getResources().getDrawable(R.drawable.warning));
                    }
                }

                // Slot 4 uses index 24; reaching it needs at least 25 entries in the list.
                if (x == 24) {
                    //set day weather views:
                    MainActivity.day4.setText(yourFormatedDateString);
                    MainActivity.temp4.setText(String.valueOf(currentTemp));
                    if (currentWeatherId == 801) //few clouds
                    {
                        MainActivity.weatherIcon4.setImageDrawable(MainActivity.weatherIcon4.getResources().getDrawable(R.drawable.sun));
                    } else if (currentWeatherId == 800) //clear sky
                    {
                        MainActivity.weatherIcon4.setImageDrawable(MainActivity.weatherIcon4.getResources().getDrawable(R.drawable.sun));
                    } else if (currentWeatherId == 200 || currentWeatherId == 201 || currentWeatherId == 202 || currentWeatherId == 210 || currentWeatherId == 211 || currentWeatherId == 212 || currentWeatherId == 221 || currentWeatherId == 230 || currentWeatherId == 231 || currentWeatherId == 232) {
                        MainActivity.weatherIcon4.setImageDrawable(MainActivity.weatherIcon4.getResources().getDrawable(R.drawable.thunder));
                    } else if (currentWeatherId == 300 || currentWeatherId == 301 || currentWeatherId == 302 || currentWeatherId == 310 || currentWeatherId == 311 || currentWeatherId == 312 || currentWeatherId == 313 || currentWeatherId == 314 || currentWeatherId == 321) {
                        MainActivity.weatherIcon4.setImageDrawable(MainActivity.weatherIcon4.getResources().getDrawable(R.drawable.drizzle));
                    } else if (currentWeatherId == 500 || currentWeatherId == 501 || currentWeatherId == 502 || currentWeatherId == 503 || currentWeatherId == 504 || currentWeatherId == 511 || currentWeatherId == 520 || currentWeatherId == 521 || currentWeatherId == 522 || currentWeatherId == 531) {
                        MainActivity.weatherIcon4.setImageDrawable(MainActivity.weatherIcon4.getResources().getDrawable(R.drawable.rain));
                    } else if (currentWeatherId == 600 || currentWeatherId == 601 || currentWeatherId == 602 || currentWeatherId == 611 || currentWeatherId == 612 || currentWeatherId == 615 || currentWeatherId == 616 || currentWeatherId == 620 || currentWeatherId == 621 || currentWeatherId == 622) {
                        MainActivity.weatherIcon4.setImageDrawable(MainActivity.weatherIcon4.getResources().getDrawable(R.drawable.snow));
                    } else if (currentWeatherId == 701 || currentWeatherId == 711 || currentWeatherId == 721 || currentWeatherId == 731 || currentWeatherId == 741 || currentWeatherId == 751 || currentWeatherId == 761 || currentWeatherId == 762 || currentWeatherId == 771 || currentWeatherId == 781) {
                        MainActivity.weatherIcon4.setImageDrawable(MainActivity.weatherIcon4.getResources().getDrawable(R.drawable.drizzle));
                    } else if (currentWeatherId == 801 || currentWeatherId == 802 || currentWeatherId == 803 || currentWeatherId == 804) {
                        MainActivity.weatherIcon4.setImageDrawable(MainActivity.weatherIcon4.getResources().getDrawable(R.drawable.cloud));
                    } else if (currentWeatherId == 900 || currentWeatherId == 901 || currentWeatherId == 902 || currentWeatherId == 903 || currentWeatherId == 905 || currentWeatherId == 906) {
                        MainActivity.weatherIcon4.setImageDrawable(MainActivity.weatherIcon4.getResources().getDrawable(R.drawable.warning));
                    } else if (currentWeatherId == 904) {
                        MainActivity.weatherIcon4.setImageDrawable(MainActivity.weatherIcon4.getResources().getDrawable(R.drawable.hot));
                    } else if (currentWeatherId == 951 || currentWeatherId == 952 || currentWeatherId == 953 || currentWeatherId == 954 || currentWeatherId == 955 || currentWeatherId == 956 || currentWeatherId == 957) {
                        MainActivity.weatherIcon4.setImageDrawable(MainActivity.weatherIcon4.getResources().getDrawable(R.drawable.wind));
                    } else {
                        MainActivity.weatherIcon4.setImageDrawable(MainActivity.weatherIcon4.getResources().getDrawable(R.drawable.warning));
                    }
                }

                // Slot 5 uses index 32, the last one acted on; indices 33 and 34 are parsed but
                // change nothing on screen.
                if (x == 32) {
                    //set day weather views:
                    MainActivity.day5.setText(yourFormatedDateString);
                    MainActivity.temp5.setText(String.valueOf(currentTemp));
                    if (currentWeatherId == 801) //few clouds
                    {
                        MainActivity.weatherIcon5.setImageDrawable(MainActivity.weatherIcon5.getResources().getDrawable(R.drawable.sun));
                    } else if (currentWeatherId == 800) //clear sky
                    {
                        MainActivity.weatherIcon5.setImageDrawable(MainActivity.weatherIcon5.getResources().getDrawable(R.drawable.sun));
                    } else if (currentWeatherId == 200 || currentWeatherId == 201 || currentWeatherId == 202 || currentWeatherId == 210 || currentWeatherId == 211 || currentWeatherId == 212 || currentWeatherId == 221 || currentWeatherId == 230 || currentWeatherId == 231 || currentWeatherId == 232) {
                        MainActivity.weatherIcon5.setImageDrawable(MainActivity.weatherIcon5.getResources().getDrawable(R.drawable.thunder));
                    } else if (currentWeatherId == 300 || currentWeatherId == 301 || currentWeatherId == 302 || currentWeatherId == 310 || currentWeatherId == 311 || currentWeatherId == 312 || currentWeatherId == 313 || currentWeatherId == 314 || currentWeatherId == 321) {
                        MainActivity.weatherIcon5.setImageDrawable(MainActivity.weatherIcon5.getResources().getDrawable(R.drawable.drizzle));
                    } else if (currentWeatherId == 500 || currentWeatherId == 501 || currentWeatherId == 502 || currentWeatherId == 503 || currentWeatherId == 504 || currentWeatherId == 511 || currentWeatherId == 520 || currentWeatherId == 521 || currentWeatherId == 522 || currentWeatherId == 531) {
                        MainActivity.weatherIcon5.setImageDrawable(MainActivity.weatherIcon5.getResources().getDrawable(R.drawable.rain));
                    } else if (currentWeatherId == 600 || currentWeatherId == 601 || currentWeatherId == 602 || currentWeatherId == 611 || currentWeatherId == 612 || currentWeatherId == 615 || currentWeatherId == 616 || currentWeatherId == 620 || currentWeatherId == 621 || currentWeatherId == 622) {
                        MainActivity.weatherIcon5.setImageDrawable(MainActivity.weatherIcon5.getResources().getDrawable(R.drawable.snow));
                    } else if (currentWeatherId == 701 || currentWeatherId == 711 || currentWeatherId == 721 || currentWeatherId == 731 || currentWeatherId == 741 || currentWeatherId == 751 || currentWeatherId == 761 || currentWeatherId == 762 || currentWeatherId == 771 || currentWeatherId == 781) {
                        MainActivity.weatherIcon5.setImageDrawable(MainActivity.weatherIcon5.getResources().getDrawable(R.drawable.drizzle));
                    } else if (currentWeatherId == 801 || currentWeatherId == 802 || currentWeatherId == 803 || currentWeatherId == 804) {
                        MainActivity.weatherIcon5.setImageDrawable(MainActivity.weatherIcon5.getResources().getDrawable(R.drawable.cloud));
                    } else if (currentWeatherId == 900 || currentWeatherId == 901 || currentWeatherId == 902 || currentWeatherId == 903 || currentWeatherId == 905 || currentWeatherId == 906) {
                        MainActivity.weatherIcon5.setImageDrawable(MainActivity.weatherIcon5.getResources().getDrawable(R.drawable.warning));
                    } else if (currentWeatherId == 904) {
                        MainActivity.weatherIcon5.setImageDrawable(MainActivity.weatherIcon5.getResources().getDrawable(R.drawable.hot));
                    } else if (currentWeatherId == 951 || currentWeatherId == 952 || currentWeatherId == 953 || currentWeatherId == 954 || currentWeatherId == 955 || currentWeatherId == 956 || currentWeatherId == 957) {
                        MainActivity.weatherIcon5.setImageDrawable(MainActivity.weatherIcon5.getResources().getDrawable(R.drawable.wind));
                    } else {
                        MainActivity.weatherIcon5.setImageDrawable(MainActivity.weatherIcon5.getResources().getDrawable(R.drawable.warning));
                    }
                }


            }

        } catch (Exception e) {

            // Parsing, date and view errors all end up here and are only printed; no message
            // reaches the user and slots already set keep their new values.
            e.printStackTrace();

        }

    }
}
