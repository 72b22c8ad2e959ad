/*
 * Entry activity that gates the game behind a stored consent flag. onCreate reads "isagree" from
 * the "ixberiaPrivacyxml" preferences, which Ixberia_privacy writes on agreement. If the flag is
 * set it starts the game activity and finishes; otherwise it reads two policy URLs from a bundled
 * JSON asset and shows the dialog with itself as context, which the dialog later finishes.
 */
package com.ixberia.privacyrealname;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class IxberiaMainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system sets this flag when a launch brings an existing task forward, so finishing at
        // once shows the running task again instead of repeating the consent check.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }


        setContentView(R.layout.activity_ixberia_main);

        SharedPreferences settings = getSharedPreferences("ixberiaPrivacyxml", Context.MODE_PRIVATE);
        boolean isAgree = settings.getBoolean("isagree", false);

        if (isAgree) {
            Intent intent = new Intent();
            // Prefers IxberiaActivity when the manifest declares it, otherwise the Unity player
            // activity.
            intent.setClassName(this,Ixberia_privacy.isClassExists(this, "com.ixberia.activity.IxberiaActivity") ? "com.ixberia.activity.IxberiaActivity": "com.unity3d.player.UnityPlayerActivity");
            startActivity(intent);
            finish();
        } else {
            String json = getJson("PrivacyUrlAsset.json");
            String url1 = null;
            String url2 = null;
            // An unreadable asset or a missing key makes parsing throw; the exception is only
            // logged, the URL stays null, and the dialog still opens with links that do nothing.
            try {
                JSONObject jsonObject = new JSONObject(json);
                url1 = jsonObject.getString("url1");
                url2 = jsonObject.getString("url2");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new Ixberia_privacy(IxberiaMainActivity.this, url1, url2).show();
        }
    }

    public String getJson(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
            String line;
            // Lines are joined without separators, which JSON tolerates; on a read error whatever
            // was read so far is returned.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();

    }
}
