/*
 * Downloads text from a URL on a background thread, then on the UI thread parses it as JSON and
 * updates weather views held in static fields of MainActivity. doInBackground reads the whole
 * response body into a string, which AsyncTask passes to onPostExecute. That method uses each
 * entry's integer id in the "weather" array to pick an icon and message, and uses "temp" in the
 * "main" object to show a converted temperature. MainActivity's currentIcon, description and
 * currentTemp must be assigned before the task finishes, because they are written directly.
 */
package tech.braretra.elegantweather;

import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The URL comes in as the first String argument; progress is Void, and the result is the raw
 * response text or null.
 */
public class DownloadTask extends AsyncTask<String, Void, String> {

    @Override
    protected String doInBackground(String... strings) {

        String result = "";
        URL url;
        HttpURLConnection urlConnection = null;

        try {

            // Only the first argument is used; a call with no arguments throws, and the catch
            // below turns that into null.
            url = new URL(strings[0]);

            urlConnection = (HttpURLConnection) url.openConnection();

            InputStream in = urlConnection.getInputStream();

            InputStreamReader reader = new InputStreamReader(in);

            // Reads one char at a time until read returns -1 at end of stream, appending each char
            // to result.
            int data = reader.read();

            while (data != -1) {

                char current = (char) data;

                result += current;

                data = reader.read();

            }

            reader.close();

            return result;

        } catch (Exception e) {

            e.printStackTrace();
            // Any failure, whether a bad URL, a connection error or a read error, yields null,
            // which onPostExecute cannot parse.
            return null;

        } finally {

            // Runs on success and failure alike; the connection is null only if the URL or
            // openConnection failed first.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }

        }

    }

    @Override
    protected void onPostExecute(String s) {

        // Runs on the UI thread, which is why MainActivity's static views can be changed here.
        super.onPostExecute(s);

        try {

            // A null s from a failed download throws here, so every update below is skipped by the
            // final catch.
            JSONObject jsonObject = new JSONObject(s);

            // "main" is fetched as a string and reparsed, so it must hold a JSON object; its
            // "temp" is read after the loop.
            JSONObject weatherDatas = new JSONObject(jsonObject.getString("main"));

            String weatherInfo = jsonObject.getString("weather");

            Log.i("Weather content", weatherInfo);

            // "weather" must be a JSON array; if it is empty, the icon and description keep their
            // previous contents.
            JSONArray arr = new JSONArray(weatherInfo);


            // Every entry overwrites the same icon and text, so with several entries the last one
            // decides what is shown.
            for (int i = 0; i < arr.length(); i++) {
                JSONObject jsonPart = arr.getJSONObject(i);

                jsonPart.getString("main");
                jsonPart.getString("description");

                Integer id = jsonPart.getInt("id");
                Log.v("ID", "ID = " + id);

                // Each branch tests exact ids; an id in no list, e.g. 799, falls to the final else
                // with the warning icon.
                if (id == 801) {
                    MainActivity.currentIcon.setImageDrawable(MainActivity.currentIcon.getResources().getDrawable(R.drawable.cloud));
                    MainActivity.description.setText("Few clouds in the sky, that won't stop ya!");
                }
                else if (id == 800) {
                    MainActivity.currentIcon.setImageDrawable(MainActivity.currentIcon.getResources().getDrawable(R.drawable.sun));
                    MainActivity.description.setText("Go outside! Toss a Disk It's beautiful");
                }
                else if (id == 200 || id == 201|| id == 202||id == 210||id == 211||id == 212||id == 221||id == 230||id == 231||id == 232) {
                    MainActivity.currentIcon.setImageDrawable(MainActivity.currentIcon.getResources().getDrawable(R.drawable.thunder));
                    MainActivity.description.setText("Don't be frightened, but there might be some thunder coming your way! ");
                }

                else if (id == 300 || id == 301 || id == 302 || id == 310 || id == 311 || id == 312 || id == 313 || id == 314 || id == 321 ) {
                    MainActivity.description.setText("It's drizzling outside, just enough to ruin your perfect hair!");
                    MainActivity.currentIcon.setImageDrawable(MainActivity.currentIcon.getResources().getDrawable(R.drawable.drizzle));
                }
                else if (id == 500 || id == 501 || id == 502 || id == 503 || id == 504 || id == 511 || id == 520 || id == 521 || id == 522 || id == 531 ) {
                    MainActivity.currentIcon.setImageDrawable(MainActivity.currentIcon.getResources().getDrawable(R.drawable.rain));
                    MainActivity.description.setText("Grab an umbrella! Looks like it's about to rain!");
                }
                else if (id == 600 || id == 601 || id == 602 || id == 611 || id == 612 || id == 615 || id == 616 || id == 620 || id == 621 || id == 622 ) {
                    MainActivity.currentIcon.setImageDrawable(MainActivity.currentIcon.getResources().getDrawable(R.drawable.snow));
                    MainActivity.description.setText("Any amount of snow should equal a snow day!");
                }
                else if (id == 701 || id == 711 || id == 721 || id == 731 || id == 741 || id == 751 || id == 761 || id == 762 || id == 771 || id == 781 ) {
                    MainActivity.currentIcon.setImageDrawable(MainActivity.currentIcon.getResources().getDrawable(R.drawable.drizzle));
                    MainActivity.description.setText("Looks a bit misty outside, can't quite discern anything...");
                }
                else if (id == 802 || id == 803 || id == 804 ) {
                    // Ids 802 to 804 share the cloud icon with 801 but show a different message.
                    MainActivity.currentIcon.setImageDrawable(MainActivity.currentIcon.getResources().getDrawable(R.drawable.cloud));
                    MainActivity.description.setText("Some clouds in the sky, does one of them look like a dinosaur to you too?");
                }
                else if(id == 900 || id == 901 || id == 902 || id == 903 || id == 905 || id == 906){
                    MainActivity.description.setText("Ops, looks like some bad weather coming your way!");
                    MainActivity.currentIcon.setImageDrawable(MainActivity.currentIcon.getResources().getDrawable(R.drawable.warning));
                }
                else if(id == 904) {
                    MainActivity.currentIcon.setImageDrawable(MainActivity.currentIcon.getResources().getDrawable(R.drawable.hot));
                    MainActivity.description.setText("Is it just me or is it getting hot outside?!");
                }
                else if(id == 951 || id == 952 || id == 953 || id == 954 || id == 955 || id == 956 || id == 957){
                    MainActivity.currentIcon.setImageDrawable(MainActivity.currentIcon.getResources().getDrawable(R.drawable.wind));
                    MainActivity.description.setText("Might not want to throw a frisbee in winds like this!");
                }
                else {
                    MainActivity.currentIcon.setImageDrawable(MainActivity.currentIcon.getResources().getDrawable(R.drawable.warning));
                    MainActivity.description.setText("What on earth type of weather is this?!");
                }

            }

            // Kelvin to Fahrenheit
            double temperature = Double.parseDouble ( weatherDatas.getString("temp") );
            // Worked example: 300 gives 1.8*300 − 459.67 = 80.33, cast to 80; the cast truncates
            // toward zero, so 250 gives −9.67 and shows −9.
            int tempIn = (int) ((1.8 * temperature) - 459.67);

            String cityName = (String) jsonObject.get( "name" );

            // The "" forces string concatenation, so the number is followed by MainActivity's
            // degreesf value.
            MainActivity.currentTemp.setText(tempIn + "" + MainActivity.degreesf);

            Log.i("it made it", "to end of DownloadTask");

        }

        catch (Exception e) {
            // JSON errors, missing keys and a null response are only printed; any view not yet
            // updated keeps its previous contents.
            e.printStackTrace();
        }

    }

}
