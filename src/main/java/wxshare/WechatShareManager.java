/*
 * Keeps one lazily created WeChat API handle, registered under MainActivity.APP_ID, and sends
 * plain text through it; callers get the instance with getInstance and then call shareText.
 */
package wxshare;

import android.content.Context;

import com.example.administrator.accesensor.MainActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares to WeChat through the WeChat SDK; one instance serves the whole app.
 */
public class WechatShareManager {
    private static WechatShareManager mInstance;
    private IWXAPI mWXApi;

    private WechatShareManager(Context context) {
        mWXApi = WXAPIFactory.createWXAPI(context, MainActivity.APP_ID, false);
        mWXApi.registerApp(MainActivity.APP_ID);
    }

    public static WechatShareManager getInstance(Context context) {
        if (mInstance == null) {
            // Only the application context is kept, so the single instance holds no activity that
            // may later be destroyed; the context passed on later calls is ignored.
            mInstance = new WechatShareManager(context.getApplicationContext());
        }
        return mInstance;
    }

    /**
     * Sends the text to a WeChat chat.
     */
    public void shareText(String text) {
        WXMediaMessage msg = new WXMediaMessage(new WXTextObject(text));
        msg.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // WXSceneSession sends the message to a single chat.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        mWXApi.sendReq(req);
    }
}
