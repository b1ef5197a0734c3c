/*
 * Settings screen that keeps a sound on/off radio group and a level radio group in step with the
 * private preferences file "set". On create it reads the stored values and checks the matching
 * buttons. Each later change is matched by its button label, passed to SoundHandle or
 * SensorManagerHelper, and committed under "sound" or "level".
 */
package com.example.administrator.accesensor;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class GameSet extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {
    RadioGroup rg_sound,rg_level;
    /**
     * Created once in Binder and reused by every change callback.
     */
    SharedPreferences.Editor editor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_set);

        Binder();

    }

    private void Binder() {
        rg_sound=(RadioGroup)findViewById(R.id.rg_sound);
        rg_level=(RadioGroup)findViewById(R.id.rg_level);

        // Listeners are set before the check calls below, so those calls also fire
        // onCheckedChanged, which pushes the stored values into SoundHandle and
        // SensorManagerHelper and commits them again.
        rg_sound.setOnCheckedChangeListener(this);
        rg_level.setOnCheckedChangeListener(this);


        SharedPreferences sharedPreferences = getSharedPreferences("set", MODE_PRIVATE);
        editor =sharedPreferences.edit();


        // A missing "sound" key counts as on.
        if(sharedPreferences.getBoolean("sound",true)){
            rg_sound.check(R.id.bt_open);
        }else {
            rg_sound.check(R.id.bt_close);
        }
        // A missing "level" key reads as 5000 and checks the normal button; a stored value other
        // than 3000, 5000 or 7000 leaves no level button checked.
        if(sharedPreferences.getInt("level",5000)==3000){
            rg_level.check(R.id.bt_simple);
        }else if(sharedPreferences.getInt("level",5000)==5000){
            rg_level.check(R.id.bt_normal);
        }else if(sharedPreferences.getInt("level",5000)==7000){
            rg_level.check(R.id.bt_dif);
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton rb;
        switch (group.getId()){
            case R.id.rg_sound:
                // The choice is matched by the button's displayed text, so the layout labels must
                // equal these strings exactly or the change is ignored.
                rb=(RadioButton)findViewById(group.getCheckedRadioButtonId());
                if(rb.getText().equals("开启")){//打开音乐播放，修改editor的默认设置，并提交
                    SoundHandle.SetIfPlaySound(true);
                    editor.putBoolean("sound",true);
                    editor.commit();
                }
                else if(rb.getText().equals("关闭")){
                    SoundHandle.SetIfPlaySound(false);
                    editor.putBoolean("sound",false);
                    editor.commit();

                }
                break;
            case R.id.rg_level:
                rb=(RadioButton)findViewById(group.getCheckedRadioButtonId());
                if(rb.getText().equals("简单")){
                    SensorManagerHelper.SetGameLevel(3000);
                    editor.putInt("level",3000);
                    // commit writes to storage synchronously on the UI thread before returning.
                    editor.commit();
                }else if(rb.getText().equals("正常")){
                    SensorManagerHelper.SetGameLevel(5000);
                    editor.putInt("level",5000);
                    editor.commit();
                }else if(rb.getText().equals("困难")){
                    SensorManagerHelper.SetGameLevel(7000);
                    editor.putInt("level",7000);
                    editor.commit();
                }
                break;
            default:
                break;
        }
    }
}
