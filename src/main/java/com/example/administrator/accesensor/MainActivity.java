/*
 * Runs a shake-to-fill game screen: each shake, while the game runs, adds foodAdd to the progress
 * bar, and a full bar raises game_level and switches the looping track. The handler is passed to a
 * ProgressBarThread, which is started on the first shake; message 0 shows a game-over dialog and
 * message 1 a pass dialog with a random picture, and both reset the screen to the stopped state.
 * gameStatu (0 stopped, 1 running, 2 paused), isStop, isDialog and isSure gate the shake listener,
 * and many fields are static so other classes can reach them through the static accessors. The
 * best shake speed is stored under "scores" in the "score" preferences, and the "set" preferences
 * supply the sensor level and the sound switch.
 */
package com.example.administrator.accesensor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import wxshare.WechatShareManager;

/**
 * Also acts as the navigation drawer's item listener, so menu clicks arrive in
 * onNavigationItemSelected.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private FloatingActionButton fab;

    TextView score=null;
    TextView his_score=null;
    TextView shake=null;
    /**
     * Static so getLevel and getPb can return these views without an activity instance.
     */
    static TextView level=null;
    static ProgressBar pb=null;

    WechatShareManager mShareManager;
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;
    private static final int THUMB_SIZE = 150;

    /**
     * Best speed of the current game, after conversion by the formula in the shake listener.
     */
    static float shakeSpeed=0;
    public static int game_level=1;
    public static int foodAdd=7;            //难度，数值越大，升一级越快
    public static float rate=0.5f;
    /**
     * Highest raw now_speed seen in this game; cleared when a new game starts and on reaching
     * level 21.
     */
    static int scores=0;
    static int shake_count=0;
    int his_scores=0;
    /**
     * Index into soundId of the current level track; it steps through 0..8 and wraps.
     */
    public static int chooseId=0;
    /**
     * Saved on pause: the level label text and the track index, restored when play resumes.
     */
    private static String TempLevel;
    private static int TempMusic;
    /**
     * True while no game is running or the game is paused; the shake listener ignores shakes while
     * it is set.
     */
    private static boolean isStop=true;
    public static boolean isDialog=false;
    public static boolean isSure =true;
    public static boolean isPass =false;
    /**
     * Guards start.start() so it runs once, because a Java Thread may be started only once.
     */
    private static boolean threadStart=true;
    private int gameStatu=0;        //0-停止，1-开始，2-暂停

    public static SoundHandle soundHandle;
    /**
     * Sound handles from LoadSound: 0..8 level tracks, 9 the final-level track, 10 the level-up
     * cue, 11 game over, 12 background.
     */
    public static int[] soundId;
    /**
     * Running fill amount behind the progress bar; shakes add to it and setFood lets other classes
     * change it.
     */
    private  static int food=0;
    private static Thread start =null;
    private SensorManagerHelper sensorHelper;

    // 定义Handler对象
    private Handler handler=new Handler(){
        // Runs on the main thread, so it can touch the views even when the message comes from
        // another thread.
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:             //游戏结束
                    // Plays the game-over sound with a loop argument of 0 and clears isSure, which
                    // blocks shakes until the dialog's OK button or a regained focus sets it
                    // again.
                    soundHandle.playByRate(soundId[11], 1.0f,0);   //游戏结束音效
                    isSure=false;
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.dialogview,null);
                    TextView tv=(TextView)layout.findViewById(R.id.textView);
                    TextView tv_count=(TextView)layout.findViewById(R.id.tv_count);
                    TextView tv_level=(TextView)layout.findViewById(R.id.tv_level);
                    TextView tv_speed=(TextView)layout.findViewById(R.id.tv_score);
                    // The dialog shows the shake count and best speed copied from the labels
                    // before they are reset below.
                    final AlertDialog dialog = new AlertDialog.Builder(MainActivity.this).create();
                    tv.setText("Game Over");
                    tv_count.setText(shake.getText());
                    tv_level.setText("哇哦，你单身 "+level.getText()+" 年了耶！");
                    tv_speed.setText(score.getText());
                    dialog.setView(layout);
                    dialog.setIcon(R.drawable.abc_ic_clear_material);

                    // OK stops the current stream and re-enables shakes; the stopped state itself
                    // is set right after show().
                    dialog.setButton(AlertDialog.BUTTON_POSITIVE,"确定", new
                            DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, int which) {
                                    soundHandle.StopSound(soundHandle.getStreamId());
                                    isDialog=false;
                                    isSure=true;
                                }
                            });
                    dialog.show();

                    // Puts the screen back in the stopped state; game_level itself goes back to 1
                    // in onWindowFocusChanged once focus returns and gameStatu is 0.
                    level.setText("");
                    score.setText("最高手速：0 次/秒");
                    shake.setText("摇晃次数：0 次");
                    level.setTextSize(100);
                    level.setText("点击按钮开始游戏");
                    isStop=true;
                    fab.setImageResource(android.R.drawable.ic_media_play);
                    gameStatu=0;            //0-停止，1-开始，2-暂停
                break;

                // Level pass: plays the background track with a loop argument of -1 and shows a
                // picture with the final count and best speed.
                case 1:
                    soundHandle.playByRate(soundId[12], 1.0f,-1);
                    isSure=false;
                    LayoutInflater inflater_pass = getLayoutInflater();
                    View layout_pass = inflater_pass.inflate(R.layout.dialogpass,null);
                    final AlertDialog dialog_pass = new AlertDialog.Builder(MainActivity.this).create();
                    dialog_pass.setView(layout_pass);
                    TextView tv_score=(TextView)layout_pass.findViewById(R.id.tv_score);
                    tv_score.setText(shake.getText()+"\n"+score.getText());
                    //随机显示一张图片
                    String imgNum = String.valueOf((int) (Math.random() * 7 + 1));
                    int imgId=getResources().getIdentifier("pass"+imgNum, "drawable", getPackageName());
                    ((ImageView)layout_pass.findViewById(R.id.imageView2)).setImageResource(imgId);
                    dialog_pass.show();

                    level.setText("");
                    score.setText("最高手速：0 次/秒");
                    shake.setText("摇晃次数：0 次");
                    level.setTextSize(100);
                    level.setText("点击按钮开始游戏");
                    isStop=true;
                    fab.setImageResource(android.R.drawable.ic_media_play);
                    gameStatu=0;            //0-停止，1-开始，2-暂停
                    // Stops the bar thread's run flag and sets its level back to 1 for the next
                    // game.
                    ProgressBarThread.isRun=false;
                    ProgressBarThread.SetLevel(1);
                    break;
            }
        }
    };

    // SharedPreferences 编辑器，用于保存历史最高分
    SharedPreferences.Editor editor;

    /**
     * Sounds load before Binder because later code indexes soundId, and Binder must run before the
     * listener is set up because the listener reads the views and the editor it sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        LoadSound();
        Binder();
        mShareManager = WechatShareManager.getInstance(this);
        soundHandle.playByRate(soundId[12], 1.0f,-1);
        // Built here but started only on the first shake, with the current game_level.
        start =new ProgressBarThread(handler,game_level);

        // The shake listener drives all scoring: it sets the speed, counts shakes, fills the bar
        // and levels up.
        sensorHelper = new SensorManagerHelper(this);
        sensorHelper.setOnShakeListener(new SensorManagerHelper.OnShakeListener() {
            @Override
            public void onShake() {

                if(threadStart)
                {
                    threadStart=false;
                    start.start();
                }

                if(!isDialog&&isSure&&!isStop)           //用isDialog判断对话框已弹出，隐藏对话框就暂停(isDialog=false),isSure在弹出对话框与选择确定/取消间起作用
                {
                    // A label longer than 4 characters is the "shake the phone" prompt rather than
                    // a level number, so the first counted shake of a new game shows "1" and sets
                    // gameStatu to 1.
                    if(level.getText().length()>4)
                    {
                        level.setTextSize(300);
                        level.setText("1");
                        gameStatu = 1;
                    }

                    // On level 1 each shake stops the current stream and starts the first track
                    // again.
                    if(game_level==1)           //第一关的背景音乐
                    {
                        soundHandle.StopSound(soundHandle.getStreamId());
                        chooseId=0;
                        soundHandle.playByRate(soundId[chooseId], 0.5f,-1);
                    }

                    // Maps progress to playback rate: 0..50 gives 0.5..1.0 and 50..100 gives
                    // 1.0..2.0; for example, progress 30 gives 0.5+0.6*0.5=0.8 and progress 75
                    // gives 1.0+25/50=1.5.
                    if(pb.getProgress()<=50)
                    {
                        rate=0.5f+(pb.getProgress()/50f)*0.5f;
                        soundHandle.SetRate(rate);      //0.5~1.0
                    }
                    else if(pb.getProgress()>50)
                    {
                        rate=1.0f+(pb.getProgress()-50f)/50f;
                        soundHandle.SetRate(rate);      //1.0~2.0
                    }

                    shake_count++;
                    shake.setText("摇晃次数： "+shake_count+" 次");

                    // With foodAdd 7 and food reset to 8 after a level-up, 13 shakes reach 99 and
                    // the 14th passes 100, before any drain the bar thread applies.
                    food=food+foodAdd;
                    pb.setProgress(food);

                    // Level-up needs the bar to report exactly 100; the thread gets the new level
                    // first, then ChangeSound switches the track.
                    if(pb.getProgress()==100)      //升级
                    {
                        ProgressBarThread.SetLevel(++game_level);
                        ChangeSound();

                        // At 21 the label keeps its last number and food, score and shake count go
                        // back to zero; below 21 the bar restarts at 8.
                        if(game_level!=21)
                        {
                            level.setTextSize(300);
                            level.setText(String.valueOf(game_level));
                        }


                        if(game_level!=21)
                            food=8;             //升级后进度重置
                        else
                        {
                            food=0;
                            scores=0;           //满级时进度清零
                            shake_count=0;
                        }
                        pb.setProgress(food);
                    }

                    // Compares the raw sensor speed, not the converted value, so scores stays in
                    // raw units.
                    if(sensorHelper.now_speed>scores)                 //记录最高分数
                    {
                        scores=sensorHelper.now_speed;
                        // Converts raw speed to shakes per second rounded to two places, then
                        // doubled; for example, now_speed 5000 gives round(120)=120, 1.2, then
                        // 2.4.
                        shakeSpeed=(float)Math.round(scores*0.00024f*100)/100*2;
                        score.setText("最高手速： "+shakeSpeed+" 次/秒");
                    }

                    if(sensorHelper.now_speed>his_scores)             //记录历史分数
                    {
                        his_scores=sensorHelper.now_speed;
                        his_score.setText("历史最高手速: "+(float)Math.round(his_scores*0.00024f*100)/100*2+" 次/秒");
                        // Saved with commit() each time the all-time best rises, so a new best
                        // survives even if the app is killed.
                        editor.putInt("scores", his_scores);
                        editor.commit();
                    }
                }
            }
        });

        // Builds the app-indexing client that onStart connects and onStop disconnects.
        client=new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();


    }

    /**
     * Creates a new SoundHandle and fills all 13 slots; the slot order is the index contract used
     * by ChangeSound and the handler.
     */
    public void LoadSound()
    {

        soundHandle= new SoundHandle();
        soundId=new int[13];
        soundId[0] = soundHandle.Load(this, R.raw.piano);
        soundId[1] = soundHandle.Load(this, R.raw.yin);
        soundId[2] = soundHandle.Load(this, R.raw.ji);
        soundId[3] = soundHandle.Load(this, R.raw.guijiao);
        soundId[4] = soundHandle.Load(this, R.raw.dagu);
        soundId[5] = soundHandle.Load(this, R.raw.goujiao);
        soundId[6] = soundHandle.Load(this, R.raw.jiqiang);
        soundId[7] = soundHandle.Load(this, R.raw.mingdi);
        soundId[8] = soundHandle.Load(this, R.raw.xiao);
        soundId[9] = soundHandle.Load(this, R.raw.nvsheng);
        soundId[10] = soundHandle.Load(this, R.raw.ok);
        soundId[11] = soundHandle.Load(this, R.raw.gameover);
        soundId[12] = soundHandle.Load(this, R.raw.background);
    }



    /**
     * Regaining focus, for example after a dialog closes, clears isDialog and sets isSure so
     * shakes count again; when stopped, it restarts the background track and sets game_level back
     * to 1.
     */
    public void onWindowFocusChanged(boolean hasFocus)        //重新获得焦点时恢复主界面的响应(isSure决定)
    {
        super.onWindowFocusChanged(hasFocus);
        if(!hasFocus)
        {
            System.out.println("失去焦点");
        }
        else
        {
            System.out.println("获得焦点");
                isDialog = false;
                isSure = true;
            if(gameStatu==0)
            {
                soundHandle.playByRate(soundId[12], 1.0f,-1);
                game_level=1;
            }
        }
    }

    /**
     * Called after game_level has been incremented: reaching 20 plays the cue and then track 9;
     * otherwise chooseId moves to the next track, and from 8 it wraps to 0.
     */
    private void ChangeSound()
    {
        if(game_level==20)
        {
            soundHandle.StopSound(soundHandle.getStreamId());
            soundHandle.playByRate(soundId[10], 1.0f,0);   //恭喜通过！ok.mp3
            try {
                // Gives the one-shot cue 800 ms before the next looping track starts.
                Thread.sleep(800);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            soundHandle.playByRate(soundId[9], 0.5f,-1);    //最终关卡：女声
        }
        else if(chooseId<8)     //依次切换到下一个音效
        {
            soundHandle.StopSound(soundHandle.getStreamId());
            soundHandle.playByRate(soundId[10], 1.0f,0);   //恭喜通过！ok.mp3

            try {
                Thread.sleep(800);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Incremented before playing, so from chooseId 3 the next track is slot 4, and 8 is
            // the highest slot reached this way.
            chooseId++;
            soundHandle.playByRate(soundId[chooseId], 0.5f,-1);
        }
        else                    //循环回第一个音效
        {
            chooseId=0;
            soundHandle.StopSound(soundHandle.getStreamId());
            soundHandle.playByRate(soundId[10], 1.0f,0);   //恭喜通过！ok.mp3

            try {
                Thread.sleep(800);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            soundHandle.playByRate(soundId[chooseId], 0.5f,-1);
        }

    }


    //把一些get和listener合并到一起了
    private void Binder()
    {
        // Looks up the views and wires up the toolbar, button, drawer and preferences; the labels
        // here are used by every other method.
        score=(TextView)findViewById(R.id.score);
        his_score=(TextView)findViewById(R.id.his_score);
        shake=(TextView)findViewById(R.id.shake_count);
        level=(TextView)findViewById(R.id.level);
        pb=(ProgressBar)findViewById(R.id.progressBar);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View view)
                                    {
                                        // The button toggles between play and pause, and isStop
                                        // says which one applies.
                                        if(isStop)
                                        {
                                            ProgressBarThread.isRun=true;
                                            fab.setImageResource(android.R.drawable.ic_media_pause);
                                            // A new game resets the best speed and the shake count
                                            // but waits for the first shake to show level 1 and to
                                            // start a track.
                                            if(gameStatu==0)    //开始新游戏
                                            {
                                                level.setTextSize(100);
                                                level.setText("请摇晃手机");
                                                scores=0;           //新游戏最高分数清零
                                                shake_count=0;
                                                soundHandle.StopSound(soundHandle.getStreamId());
                                            }
                                            else if(gameStatu==2)   //暂停后继续
                                            {
                                                gameStatu=1;

                                                // A saved label longer than 4 characters means the
                                                // pause came before any counted shake, so only the
                                                // text size is restored and no track is played.
                                                if(TempLevel.length()>4)
                                                    level.setTextSize(100);
                                                else
                                                {
                                                    level.setTextSize(300);
                                                    soundHandle.playByRate(soundId[TempMusic], 1.0f,-1);
                                                }

                                                level.setText(TempLevel);


                                            }
                                            isStop=false;
                                        }
                                        else                    //暂停游戏
                                        {
                                            // Pausing saves the label and chooseId so that
                                            // resuming can restore them, and stops the bar thread
                                            // through its isRun flag.
                                            gameStatu=2;
                                            fab.setImageResource(android.R.drawable.ic_media_play);
                                            isStop=true;
                                            ProgressBarThread.isRun=false;
                                            soundHandle.StopSound(soundHandle.getStreamId());
                                            TempLevel=level.getText().toString();
                                            TempMusic= chooseId;
                                            level.setTextSize(100);
                                            level.setText("暂停");
                                        }

                                    }
                                }
        );

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // 实例化 SharedPreferences 对象并指定操作模式为私有模式
        SharedPreferences sharedPreferences = getSharedPreferences("score",
                Activity.MODE_PRIVATE);
        // Settings written elsewhere under "set"; if none are stored, the sensor level defaults to
        // 5000 and sound defaults to on.
        SharedPreferences sharedPreferences_set = getSharedPreferences("set",
                Activity.MODE_PRIVATE);
        // 实例化 SharedPreferences.Editor 对象
        editor = sharedPreferences.edit();
        // Loads the all-time best in raw units and converts it with the same formula as the shake
        // listener for display.
        his_scores=sharedPreferences.getInt("scores",0);
        SensorManagerHelper.SetGameLevel(sharedPreferences_set.getInt("level", 5000));
        SoundHandle.SetIfPlaySound(sharedPreferences_set.getBoolean("sound", true));

        his_score.setText("历史最高手速："+(float)Math.round(his_scores*0.00024f*100)/100*2+" 次/秒");
        level.setTextSize(100);
        level.setText("点击按钮开始游戏");
    }

    /**
     * Back closes an open drawer first and only otherwise goes to the default back handling.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sends each menu item to its action, then closes the drawer in every case; returning true
     * marks the item as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_introduce) {
            GameIntroduce();
        } else if (id == R.id.exit) {
            finish();
        }
        else if (id == R.id.nav_PK)
        {
            PK();
        }
        else if (id == R.id.nav_manage) {
            Intent intent=new Intent(this,GameSet.class);
            startActivity(intent);
        }
        else if (id == R.id.nav_share) {
            WCShare();
        } else if (id == R.id.nav_about) {
            GameAbout();
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void PK()
    {

    };


    /**
     * Shows a TextView in a dialog with no buttons set.
     */
    private void GameAbout()
    {

        final AlertDialog dialog = new AlertDialog.Builder(MainActivity.this).create();
        TextView tv=new TextView(this);
        tv.setTextSize(20);
        tv.setPadding(40,40,40,40);
        tv.setText("计算机专业大三狗安卓结课做的小项目，创意来自之前Java课讲多线程时做的“疯狂撸啊撸”电脑小游戏，和舍友花了几天写出了安卓版，把按空格键改成了摇手机。可以到酷安网评论进行反馈，对撸大师提优化建议哦！\n");
        tv.append("游戏官网：shakegame.example");
        dialog.setView(tv);
        dialog.show();

    }

    /**
     * Shows the game rules in a plain text dialog built the same way as GameAbout.
     */
    private void GameIntroduce()
    {
        final AlertDialog dialog = new AlertDialog.Builder(MainActivity.this).create();
        TextView tv=new TextView(this);
        tv.setTextSize(20);
        tv.setPadding(40,40,40,40);
        tv.setText("游戏说明：\n(1)开始游戏后关卡进度条会随时间不断减少，玩家摇晃手机可增加进度。\n" +
                "(2)进度条填满进入下一关，进度条减到空则游戏结束。\n" +
                "(3)游戏音效(一定要打开手机声音哦，特色所在)会随关卡进度不断变化。\n" +
                "(4)玩家可据声音频率高低判断关卡进度。\n" +
                "（小提示：共20关，通关有福利哦~~~）");
        dialog.setView(tv);
        dialog.show();
    }

    private void WCShare()
    {
        // Shares the all-time best label text if the chat app package is installed, and otherwise
        // shows a short toast.
        if(isWebchatAvaliable())
            mShareManager.shareText(his_score.getText().toString());
        else
            Toast.makeText(this, "您还没有安装微信", Toast.LENGTH_SHORT).show();
    }

    /**
     * Static accessors give code outside this activity access to the bar, the level label, food
     * and the current best raw speed.
     */
    public static ProgressBar getPb() {
        return pb;
    }
    public static TextView getLevel() {
        return level;
    }
    public static void setFood(int food) {
        MainActivity.food = food;
    }
    public static int getScore() {
        return scores;
    }

    /**
     * Coming back to the screen clears the dialog flags and isPass, and plays the background track
     * only when no game is running.
     */
    protected void onResume()
    {
        super.onResume();
        System.out.println("protected void onResume()");
        isDialog = false;
        isSure = true;
        isPass = false;
        if (gameStatu == 0)//游戏未开始时播放背景音乐
            soundHandle.playByRate(soundId[12], 1.0f, -1);
    }

    protected void onRestart()
    {
        super.onRestart();
        System.out.println("protected void onRestart()");
        isDialog = false;
        isSure = true;
        isPass=false;
        if (gameStatu == 0)
            soundHandle.playByRate(soundId[12], 1.0f, -1);
    }

    /**
     * Stopping ends the indexing action, stops the current stream, interrupts the bar thread if it
     * is still alive, and disconnects the client.
     */
    @Override
    protected void onStop()
    {
        super.onStop();
        AppIndex.AppIndexApi.end(client, getIndexApiAction());

        soundHandle.StopSound(soundHandle.getStreamId());
        if(start.isAlive())
            start.interrupt();

        client.disconnect();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // A screen built again (after a rotation) listens anew, so this one stops counting shakes.
        sensorHelper.stop();
    }

    /**
     * Returns true for Home, Call, Star and Sym without the default handling; Back and Menu get
     * the default handling only while gameStatu is not 1.
     */
    @Override  //屏蔽部分按键，游戏进行中屏蔽“菜单”和“返回”键
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isCMD=true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_CALL:
            case KeyEvent.KEYCODE_STAR:
            case KeyEvent.KEYCODE_SYM:
                break;
            case KeyEvent.KEYCODE_BACK: {
                //- 后退：Back
                if(gameStatu!=1)
                    isCMD=super.onKeyDown(keyCode,event);
            }
            break;
            case KeyEvent.KEYCODE_MENU: {
                //- 显示Menu菜单
                if(gameStatu!=1)
                    isCMD=super.onKeyDown(keyCode,event);
            }
            break;
            default:
                isCMD=super.onKeyDown(keyCode,event);
        }
        // true tells the framework the key was consumed.
        return isCMD;
    }


    private GoogleApiClient client;
    /**
     * Builds the view action that onStart starts and onStop ends for app indexing.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("Main Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    /**
     * 判断微信客户端是否存在
     */
    private boolean isWebchatAvaliable() {
        try {
            // getPackageInfo throws when the package is absent, so any exception means not
            // installed.
            getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Connects the indexing client and starts the view action, to match the end and disconnect in
     * onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

}
