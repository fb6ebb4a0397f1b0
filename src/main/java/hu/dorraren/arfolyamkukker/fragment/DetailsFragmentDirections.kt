/*
 * Supplies the navigation action from the details screen back to the main screen as NavDirections
 * without arguments.
 */
package hu.dorraren.arfolyamkukker.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import hu.dorraren.arfolyamkukker.R

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class DetailsFragmentDirections private constructor() {
    companion object {
        fun actionDetailsFragmentToMainFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_detailsFragment_to_mainFragment)
    }
}
