/*
 * Gates app start on a stored consent flag. onCreate opens the "spUtils" preferences and goes
 * straight to AppActivity when "isOK" is true. Otherwise it shows a privacy dialog that cannot be
 * dismissed. Agreeing stores the flag and moves on, and refusing ends the process. The static sp
 * and editor fields are filled in onCreate before the dialog exists, which the agree button relies
 * on when it writes through editor.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

public class PriveActivity extends Activity {

    public static SharedPreferences sp; //sp存储器
    public static SharedPreferences.Editor editor;  //sp编辑器

    private void ShowPrivacyDialog() {
        //处理富文本内容,这里使用html样式
        TextView msg = new TextView(this);
        msg.setText(Html.fromHtml("\n"+"请务必仔细阅读" +
                "<a href='https://privacy.example/policy'>《隐私政策》</a>\n" +
                "                如果您同意该协议，请点击“同意”按钮，开始接受我们的服务"));

        //设置点击链接后可弹出新的浏览器
        msg.setMovementMethod(ScrollingMovementMethod.getInstance());
        // A TextView holds one movement method, so this call replaces the scrolling one set just
        // above and only the link handling stays active.
        msg.setMovementMethod(LinkMovementMethod.getInstance());

        //弹窗
        AlertDialog.Builder  builder = new AlertDialog.Builder(this);
        // Back presses and outside taps do nothing, so the only way out is one of the two buttons.
        builder.setCancelable(false);//设置不能主动取消

        //顶部的描述内容
        msg.setPadding(50, 50, 50, 50);
        builder.setView(msg);

        //弹窗的标题
        builder.setTitle("隐私协议");

        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The process ends without writing "isOK", so the same dialog appears again on the
                // next launch.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });

        builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                editor.putBoolean("isOK",true);
                // commit writes synchronously, so the flag is stored before AppActivity starts and
                // later launches skip the dialog.
                editor.commit(); //提交
                goToActivity();
            }
        });
        AlertDialog alert = builder.create();//利用Builder模式,创建AlertDialog
        alert.show();//展示弹窗

    }

    /**
     * Activity跳转
     * */

    private void goToActivity(){
        Intent intent = new Intent(this, AppActivity.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so pressing back in AppActivity does
        // not return to the consent step.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editor = getSharedPreferences("spUtils",MODE_PRIVATE).edit(); //打开编辑器（无则创建）
        // Both fields point at the same "spUtils" file, so the flag written through editor is the
        // one read through sp.
        sp = getSharedPreferences("spUtils",MODE_PRIVATE); //获取sp存储器
        //检查是否已经点击过同意按钮
        //true为已经同意，直接跳转到AppActivity；false为未同意，弹窗提醒协议内容。
        if(sp.getBoolean("isOK",false)){
            goToActivity();
        }else{
            ShowPrivacyDialog();
        }
    }
}
