/*
 * Supplies the navigation action from the loading screen to the main screen as NavDirections;
 * LoadingFragment uses it after initialization succeeds.
 */
package hu.dorraren.arfolyamkukker.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import hu.dorraren.arfolyamkukker.R

class LoadingFragmentDirections private constructor() {
    companion object {
        fun actionLoadingFragmentToMainFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_loadingFragment_to_mainFragment)
    }
}
