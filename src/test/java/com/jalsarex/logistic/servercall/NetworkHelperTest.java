/*
 * Checks NetworkHelper against the API base URL. A wrong password and a request with no stored
 * token both give code 401, while a login's token, once saved under ACCESS_TOKEN, lets a GET read
 * a vehicle. With SERVER_PROPERTY cleared, resolve returns a URL unchanged, query included. A
 * NetworkCall to a port that refuses connections reports code 2.
 */
package com.jalsarex.logistic.servercall;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import com.jalsarex.logistic.AppTest;
import com.jalsarex.logistic.helper.Constants;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class NetworkHelperTest extends AppTest {

    /**
     * Every request path in these tests is appended to this base.
     */
    private static final String API = "https://api.service.example/";

    private String send(String path, String body, String method) throws Exception {
        return new NetworkHelper().post(API + path, body, app, method);
    }

    @Test
    public void settingRedirectsHostAndTokenAndBodyFollowTheMethod() throws Exception {
        String refused = send(Constants.LOGIN, "{\"email\":\"ops@fleet.test\",\"password\":\"x\"}", Constants.POST);
        assertEquals(401, new JSONObject(refused).getInt("code"));
        // No token has been stored yet at this point, so the vehicle read is refused.
        assertEquals(401, new JSONObject(send(Constants.GET_VEHICLE_DETAILS + "RJ09GA5081", "{}", Constants.GET)).getInt("code"));

        String token = new JSONObject(send(Constants.LOGIN, "{\"email\":\"ops@fleet.test\",\"password\":\"fleet123\"}", Constants.POST)).getString("token");
        // commit() writes synchronously, so the token is stored before the next request reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(Constants.ACCESS_TOKEN, token).commit();
        // A GET that carried its body would go out as a POST, which this path does not serve.
        assertEquals("6200", new JSONObject(send(Constants.GET_VEHICLE_DETAILS + "RJ09GA5081", "{}", Constants.GET)).getString("transporterid"));

        System.clearProperty(NetworkHelper.SERVER_PROPERTY);
        assertEquals(API + "a/b?c=1", NetworkHelper.resolve(API + "a/b?c=1").toString());
    }

    @Test
    public void unreachableServerGivesCodeTwo() throws Exception {
        int closed;
        // Port 0 picks a free port; once the socket is closed nothing listens there, so a
        // connection to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty(NetworkHelper.SERVER_PROPERTY, "http://127.0.0.1:" + closed);
        List<String> replies = new ArrayList<>();
        // The callback's second argument carries the key k, so the recorded reply reads k=code :
        // 2.
        new NetworkCall((response, code) -> replies.add(code + "=" + response), "k", Constants.LOGIN, app, Constants.POST)
                .execute(new JSONObject());
        idle();
        assertEquals("[k=code : 2]", replies.toString());
    }
}
