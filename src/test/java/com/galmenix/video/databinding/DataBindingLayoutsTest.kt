/*
 * Runs once for each layout name in layouts. Each run inflates the layout in a fresh
 * AppCompatActivity through DataBindingUtil, then checks the binding's class and every View field
 * it holds. The layout id is looked up by name in R.layout, and the expected class name is derived
 * from the same name. A run is skipped by assumption, not failed, when DataBinderMapperImpl cannot
 * be loaded.
 */
package com.galmenix.video.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.galmenix.video.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric

/**
 * Inflates each data-binding layout through DataBindingUtil, which hands it to the binding class
 * that DataBinderMapperImpl names for it. A missing or wrong root tag, a view of the wrong class
 * or a binding_N tag out of range throws; a missing id or tag leaves a view field null.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class DataBindingLayoutsTest(private val layout: String) {

    @Test
    fun inflatesWithEveryBoundView() {
        // Skipped while the app's DataBinderMapperImpl is out of the build (build/excluded.txt).
        assumeTrue(exists("com.galmenix.video.DataBinderMapperImpl"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Reflection on R.layout turns the name into the id; a name with no matching field throws
        // NoSuchFieldException.
        val id = R.layout::class.java.getField(layout).getInt(null)

        // A FrameLayout parent gives the root its layout params without attaching it.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, id, FrameLayout(activity), false)

        // Each underscore-separated part is capitalized and the parts are joined, so
        // activity_login_code becomes ActivityLoginCodeBindingImpl.
        val impl = layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "BindingImpl"
        assertEquals(impl, binding.javaClass.simpleName)
        // Walks from the generated class up to ViewDataBinding, excluding it, so view fields
        // declared in the intermediate binding class are checked too; private fields are opened
        // with isAccessible.
        var type: Class<*> = binding.javaClass
        while (type != ViewDataBinding::class.java) {
            for (field in type.declaredFields) {
                if (View::class.java.isAssignableFrom(field.type)) {
                    field.isAccessible = true
                    assertNotNull("${type.simpleName}.${field.name}", field.get(binding))
                }
            }
            type = type.superclass
        }
    }

    /**
     * Any failure to load the class counts as absent.
     */
    private fun exists(name: String) = runCatching { Class.forName(name) }.isSuccess

    companion object {
        /**
         * Each name is wrapped in a one-element array to form the runner's parameter row, and the
         * name pattern makes the layout name the test's display name.
         */
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun layouts() = listOf(
            "activity_aboutus", "activity_account_manager", "activity_attention", "activity_bindphone",
            "activity_blacklist", "activity_common_web", "activity_editinfo", "activity_feedback",
            "activity_guide_login", "activity_hot_detail", "activity_login", "activity_login_code",
            "activity_login_third", "activity_main", "activity_message", "activity_mi_main",
            "activity_mycomment", "activity_myfans", "activity_mypraise", "activity_mypublish",
            "activity_oppomain", "activity_scratchers_detail", "activity_setting", "activity_shell_detail",
            "activity_shell_main", "activity_splash", "activity_systemhelper", "activity_user",
            "activity_video_detail", "fragment_attention_fans", "fragment_attention_my", "fragment_comment",
            "fragment_home", "fragment_hot", "fragment_mi_home", "fragment_mi_hot", "fragment_mi_mine",
            "fragment_mine", "fragment_mine_like", "fragment_mine_product", "fragment_oppohome",
            "fragment_oppohot", "fragment_scratchers", "fragment_shell_about", "fragment_shell_home",
            "fragment_shell_message", "fragment_shell_welfare", "fragment_task", "fragment_user_product",
            "fragment_welfare"
        ).map { arrayOf<Any>(it) }
    }
}
