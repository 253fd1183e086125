// Stand-in for androidx.appcompat (not served on Maven Central): a plain platform Activity.
package androidx.appcompat.app

import android.app.Activity

/**
 * Unlike AndroidX's, this extends Activity directly, without FragmentActivity or
 * getSupportActionBar.
 */
open class AppCompatActivity : Activity()
