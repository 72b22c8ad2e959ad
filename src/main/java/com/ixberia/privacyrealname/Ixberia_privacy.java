/*
 * Shows a full-screen privacy consent dialog whose body text comes from a string resource, with
 * its first two 《》 passages turned into tappable links to url1 and url2. The constructor stores
 * the context in a static field before onCreate runs, and that field is shared by every instance,
 * so the last one created wins. The user can leave the dialog only by tapping agree: outside taps,
 * cancel and the first back press are all blocked. Agreeing writes the preference flag, starts the
 * game activity and finishes the host activity. Denying leaves the dialog open.
 */
package com.ixberia.privacyrealname;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Consent dialog that can't be cancelled; agreeing stores the flag, opens the game activity and
 * finishes IxberiaMainActivity, while denying only shows a toast.
 */
public class Ixberia_privacy extends Dialog implements View.OnClickListener {

    /**
     * The click handlers read this field as well, and agreeing casts it to IxberiaMainActivity, so
     * any other context makes that cast throw.
     */
    private static Context m_context;
    boolean isDismiss = false;
    private String url1;
    private String url2;

    public Ixberia_privacy(Context context, String url1, String url2) {
        super(context, R.style.ActionSheetDialogStyle);
        m_context = context;
        this.url1 = url1;
        this.url2 = url2;
        // Together with setCancelable(false) and the key listener, this keeps the dialog open
        // until the user agrees.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(com.ixberia.privacyrealname.R.layout.psdk_fragment_privacy_policy);


        // 关于滚动区域内的TextView控件不能监听点击事件，解决方法如下：
        TextView textView = findViewById(com.ixberia.privacyrealname.R.id.lg_privacy_policy_webView);
        // This is replaced below by LinkMovementMethod, which extends ScrollingMovementMethod, so
        // the text keeps scrolling and its spans also respond to taps.
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The resource string must contain at least one 《》 pair, because updateTextStyle throws
        // without it.
        textView.setText(updateTextStyle(m_context.getResources().getString(com.ixberia.privacyrealname.R.string.lg_privacy_policy_desc)));
        //设置可点击
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        //去除点击后的阴影
        textView.setHighlightColor(m_context.getResources().getColor(android.R.color.transparent));

        // Agree button
        TextView agreeTextView = findViewById(com.ixberia.privacyrealname.R.id.lg_privacy_policy_agree);
        agreeTextView.setOnClickListener(this);

        // Deny button
        TextView denyTextView = findViewById(com.ixberia.privacyrealname.R.id.lg_privacy_policy_deny);
        denyTextView.setOnClickListener(this);


        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes the first back press; held-key repeats fall through, and the
                // non-cancelable setting still keeps the dialog open.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Colours the text inside the first two 《》 pairs and makes each one tappable, brackets
     * included: "A《B》C" gives the range 1 to 4. Without the first pair an index is -1 and setSpan
     * throws.
     */
    private SpannableStringBuilder updateTextStyle(String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(content);
        /**
         *第二个需要变色的字体样式
         */
        UnderlineSpan fgSpan2 = new UnderlineSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#30bac4"));
                ds.setUnderlineText(false);
            }
        };
        /**
         * 第一个需要变色的字体样式
         */
        UnderlineSpan fgSpan = new UnderlineSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#30bac4"));
                ds.setUnderlineText(false);

            }
        };
        /**
         * 找到第一个标签的位置（articleStartIndex和articleEndIndex）
         */
        int articleStartIndex = content.indexOf("《");
        // The end index is exclusive, so adding one takes the closing bracket into the span.
        int articleEndIndex = content.indexOf("》") + 1;
        // 第一个标签之后的文本
        String delContent = content.substring(articleEndIndex);

        /**
         *找到第二个标签的位置（commentIndex和detailIndex）
         */
        int commentIndex = delContent.indexOf("《") + articleEndIndex;
        int detailIndex = delContent.indexOf("》") + articleEndIndex + 1;
        /**
         * 设置span的样式
         */

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // An empty or null URL leaves the tap without effect. When the package name
                // contains the tested substring, a bundled HTML asset opens in the SDK web view;
                // otherwise the URL goes to any app that handles ACTION_VIEW.
                if (url1 != null && url1.length() > 0) {
                    if (m_context.getPackageName().contains(".huawei")) {
                        openInternalWebPage("privacy_cn.html");
                    } else {
                        Uri uri = Uri.parse(url1);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        m_context.startActivity(intent);
                    }
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#fe9500"));
            }
        };
        ClickableSpan clickableSpanTerms = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Same rule as the first link, using url2 and the terms asset.
                if (url2 != null && url2.length() > 0) {
                    if (m_context.getPackageName().contains(".huawei")) {
                        openInternalWebPage("terms_cn.html");
                    } else {
                        Uri uri = Uri.parse(url2);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        m_context.startActivity(intent);
                    }
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置为白色
                ds.setUnderlineText(false);
                ds.setColor(Color.WHITE);

            }
        };

        /**
         * 最后给TextView设置需要点击的文字内容。
         */
        builder.setSpan(clickableSpanTerms, commentIndex, detailIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each range carries a ClickableSpan for taps and an UnderlineSpan for colour, and both
        // turn the underline off.
        builder.setSpan(clickableSpan, articleStartIndex, articleEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(fgSpan2, commentIndex, detailIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(fgSpan, articleStartIndex, articleEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Both buttons share this listener, so the view id decides the branch.
     */
    @Override
    public void onClick(View v) {
        //隐私协议同意
        if (v.getId() == com.ixberia.privacyrealname.R.id.lg_privacy_policy_agree) {
            // apply() writes in the background; IxberiaMainActivity reads this flag on the next
            // launch to skip the dialog.
            m_context.getSharedPreferences("ixberiaPrivacyxml", Context.MODE_PRIVATE).edit().putBoolean("isagree", true).apply();
            Intent intent = new Intent();
            // This picks the same activity as the launch path in IxberiaMainActivity, with the
            // condition written negated.
            intent.setClassName(m_context, !Ixberia_privacy.isClassExists(m_context, "com.ixberia.activity.IxberiaActivity") ? "com.unity3d.player.UnityPlayerActivity" : "com.ixberia.activity.IxberiaActivity");
            m_context.startActivity(intent);

            // The dialog is dismissed before its host activity is finished.
            isDismiss = true;
            dismiss();
            ((IxberiaMainActivity) m_context).finish();
        }
        //隐私协议不同意
        if (v.getId() == com.ixberia.privacyrealname.R.id.lg_privacy_policy_deny) {
            // Denying only shows a toast saying consent is needed to enter the game, and the
            // dialog stays open.
            Toast.makeText(m_context, "需同意才能进入游戏", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * 监测是否存在指定activity
     */
    public static boolean isClassExists(Context context, String className) {
        // Checks the manifest, not the classpath: it asks PackageManager for this app's component,
        // returns true when that succeeds and returns false on NameNotFoundException.
        try {
            ComponentName componentName = new ComponentName(context, className);
            context.getPackageManager().getActivityInfo(componentName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException ex) {
            return false;
        }
    }

    private void openInternalWebPage(String fileName) {
        String location = "file:///android_asset/" + fileName;
        try {
            // The web view activity is looked up by name at run time; if the class isn't present,
            // the empty catch leaves the tap without effect.
            Class<?> gameSDKWebView = Class.forName("com.ixberia.sdk.PPB_WebViewActivity");
            Intent intent = new Intent(m_context, gameSDKWebView);
            intent.putExtra("data", location);
            m_context.startActivity(intent);
        } catch (ClassNotFoundException e) {

        }
    }
}
