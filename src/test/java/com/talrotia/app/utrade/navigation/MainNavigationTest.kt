/*
 * Checks footer and main-menu navigation without the full app. A plain ComponentActivity hosts a
 * NavHost in which every area is a nested graph with one text page at its start route. The Menu
 * graph holds the real MainMenuScreen, and the real MainFooter below is wired to the navigation
 * helpers. Tests tap labels read from string resources and compare the route of the current
 * entry's parent graph, so each check names an area rather than a page.
 */
package com.talrotia.app.utrade.navigation

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navigation
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import coil.Coil
import coil.ImageLoader
import coil.intercept.Interceptor
import coil.request.ErrorResult
import com.talrotia.app.utrade.feature.menu.MainMenuScreen
import com.talrotia.app.utrade.feature.menu.MainMenuViewModel
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.top.MainFooter
import com.talrotia.app.utrade.util.ui.VolatileUiStateHandler
import dev.icerock.moko.resources.StringResource
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The footer and the main menu reach each top-level area: the real footer, menu and navigate
 * calls on a host that holds one page at each area's start route.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w393dp-h851dp-xhdpi")
class MainNavigationTest {
    /**
     * Empty rule: the composition comes from the activity that ActivityScenario launches in the
     * setup.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Assigned inside the composition, so it can be used only after waitForIdle in the setup has
     * run.
     */
    private lateinit var nav: NavHostController

    @Before
    fun showFooterAndMenu() {
        // Registers ComponentActivity with the shadow package manager so that ActivityScenario can
        // resolve and launch it.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        // The menu's banner is a remote image: no request leaves the test.
        Coil.setImageLoader(ImageLoader.Builder(app).components {
            // The interceptor returns an error without calling proceed, so no image request goes
            // past this loader.
            add(Interceptor { chain -> ErrorResult(null, chain.request, IllegalStateException("offline")) })
        }.build())
        ActivityScenario.launch(ComponentActivity::class.java).onActivity { activity ->
            activity.setContent {
                // rememberNavController returns the same controller on each recomposition, so the
                // field keeps pointing at one controller.
                nav = rememberNavController()
                // Reading the back stack entry as state makes the footer recompose after every
                // navigation.
                val entry by nav.currentBackStackEntryAsState()
                Column {
                    // weight(1f) gives the NavHost the space left over, which keeps the footer
                    // visible below it.
                    NavHost(nav, startDestination = UtradeNavTarget.Home.route, modifier = Modifier.weight(1f)) {
                        area(UtradeNavTarget.Home.route, UtradeNavTarget.Home.Main.route)
                        area(UtradeNavTarget.Market.route, UtradeNavTarget.Market.Main.route)
                        area(UtradeNavTarget.Trade.route, UtradeNavTarget.Trade.Main.route)
                        area(UtradeNavTarget.Research.route, UtradeNavTarget.Research.Main.route)
                        area(UtradeNavTarget.Eipo.route, UtradeNavTarget.Eipo.Main.route)
                        area(UtradeNavTarget.WebView.route, UtradeNavTarget.WebView.Main.route)
                        // The menu's subareas are their own nested graphs, so after a menu tap the
                        // parent route is the subarea's route.
                        area(UtradeNavTarget.Menu.Setting.route, UtradeNavTarget.Menu.Setting.Main.route)
                        area(UtradeNavTarget.Menu.Fund.Deposit.route, UtradeNavTarget.Menu.Fund.Deposit.Main.route)
                        area(UtradeNavTarget.Menu.ContactUs.route, UtradeNavTarget.Menu.ContactUs.Main.route)
                        // Only the Menu graph holds a real screen; every other area shows just its
                        // route as text.
                        navigation(route = UtradeNavTarget.Menu.route, startDestination = UtradeNavTarget.Menu.Main.route) {
                            composable(UtradeNavTarget.Menu.Main.route) {
                                // remember keeps one view model for as long as the menu entry
                                // stays composed.
                                val model = remember { MainMenuViewModel(VolatileUiStateHandler(app)) }
                                MainMenuScreen(
                                    onDismissRequest = { nav.popBackStack() },
                                    onLogout = {},
                                    navHostController = nav,
                                    isLoggedIn = true,
                                    model = model,
                                )
                            }
                        }
                    }
                    MainFooter(
                        isLoggedIn = true,
                        currentMainDestination = entry?.let { nav.findFirstMainDestination() },
                        onMainDestinationClick = nav::navigateToMainDestination,
                        onMenuClick = { nav.navigateToMainMenu() },
                        visible = true,
                    )
                }
            }
        }
        // Waits until the composition has run, so that nav is set and the Home start route is
        // shown before any test.
        compose.waitForIdle()
    }

    /** A top-level graph whose start page names the area. */
    private fun NavGraphBuilder.area(route: String, start: String) =
        navigation(route = route, startDestination = start) { composable(start) { Text("area $route") } }

    private fun tap(text: StringResource) {
        // onNodeWithText fails if no node or more than one node shows the label.
        compose.onNodeWithText(app.getString(text.resourceId)).performClick()
        compose.waitForIdle()
    }

    /**
     * Compares the parent graph's route, which is the area. A missing entry gives null, and the
     * check fails.
     */
    private fun assertArea(route: String) = assertEquals(route, nav.currentBackStackEntry?.destination?.parent?.route)

    @Test
    fun footerReachesEachMainArea() {
        // The host starts at Home, so the first check needs no tap.
        assertArea(UtradeNavTarget.Home.route)
        tap(SR.strings.topleveldest_market)
        assertArea(UtradeNavTarget.Market.route)
        tap(SR.strings.topleveldest_trade)
        assertArea(UtradeNavTarget.Trade.route)
        tap(SR.strings.topleveldest_research)
        assertArea(UtradeNavTarget.Research.route)
        tap(SR.strings.topleveldest_home)
        assertArea(UtradeNavTarget.Home.route)
    }

    @Test
    fun menuOpensFromTheFooterAndReachesItsAreas() {
        // Each pair lists the taps made after the menu opens (a submenu item follows its group)
        // and the area those taps must reach.
        val viaMenu = listOf(
            listOf(SR.strings.menu_settings) to UtradeNavTarget.Menu.Setting.route,
            listOf(SR.strings.menu_contact_us) to UtradeNavTarget.Menu.ContactUs.route,
            listOf(SR.strings.menu_fund_transfer, SR.strings.menu_fund_transfer_deposit) to UtradeNavTarget.Menu.Fund.Deposit.route,
            listOf(SR.strings.menu_eipo, SR.strings.menu_eipo_subscription) to UtradeNavTarget.Eipo.route,
            listOf(SR.strings.menu_seminar) to UtradeNavTarget.WebView.route,
            listOf(SR.strings.menu_portfolio) to UtradeNavTarget.Trade.route,
        )
        // Every round reopens the menu from the footer, so the area left by the previous round
        // does not matter.
        viaMenu.forEach { (taps, route) ->
            tap(SR.strings.topleveldest_menu)
            assertArea(UtradeNavTarget.Menu.route)
            taps.forEach { tap(it) }
            assertArea(route)
        }
    }
}
