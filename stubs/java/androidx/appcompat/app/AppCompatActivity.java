// Stand-in for androidx's AppCompatActivity, which no registry here serves: a plain Activity.
package androidx.appcompat.app;

public class AppCompatActivity extends android.app.Activity {
}
