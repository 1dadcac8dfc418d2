/*
 * Shows a screen for choosing reader codes and returns the choice to the calling activity. The
 * activity renders the screen from the view model's state and callbacks and watches the view
 * model's saved value. Once that value is non-null, the selected codes and the filter's ordinal go
 * into the result intent and the activity finishes. The screen hosts a navigation graph with the
 * main codes list and a child-code route keyed by an integer code id. The top bar switches between
 * a search field and the parent code's name depending on that route, and search text flows out
 * through the callbacks while the query is read back from the state.
 */
package com.norvezo.syvivik.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.norvezo.syvivik.viewmodel.SelectReaderCodeViewModel
import com.norvezo.ui.primitives.FormInput
import syvivik.R
import theme.CoreUiSurface
import theme.CoreUiTheme

class SelectReaderCodeActivity : ComponentActivity() {

    /**
     * The viewModels delegate scopes the instance to this activity, so the selection state
     * survives configuration changes.
     */
    val viewModel by viewModels<SelectReaderCodeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // A saved selection goes back to the caller with its filter (as an ordinal), once.
            val saved = viewModel.collectIsSavedAsState().value
            // The setContent body runs again on recomposition. Checking isFinishing stops a later
            // recomposition from setting the result and calling finish a second time.
            if (saved != null && !isFinishing) {
                // The caller reads the codes under "selected-code-identifiers-as-strings" and the
                // filter under "result-filter". Since the filter travels as its ordinal, the
                // caller must map it back using the same enum order.
                setResult(RESULT_OK, Intent()
                    .putExtra("selected-code-identifiers-as-strings", saved.selectedCodes)
                    .putExtra("result-filter", saved.filter.ordinal))
                finish()
            }
            ReaderCodesScreen(
                state = viewModel.readerCodeState,
                callbacks = viewModel.readerCodeDispatch,
            )
        }
    }

    @Composable
    fun ReaderCodesScreen(
        state: ReaderCodeSelectionState,
        callbacks: ReaderCodeSelectionCallbacks,
    ) {
        // The delegate reads the query as Compose state, so each new query recomposes this screen
        // and the search bar with it.
        val searchQuery by state.collectSearchQuery()
        CoreUiSurface {
            ReaderCodesWithSearchDialogPrototype(
                state = state,
                query = searchQuery,
                callbacks = callbacks,
                onFinish = this@SelectReaderCodeActivity::finish,
            )
        }
    }

    companion object
}

/**
 * The reader code selection: the main codes list, and a parent code's child codes on
 * "code_details/{codeid}". The top bar searches the main codes, or names the parent code while
 * its children are shown.
 */
@Composable
internal fun ReaderCodesWithSearchDialogPrototype(
    state: ReaderCodeSelectionState,
    query: String,
    callbacks: ReaderCodeSelectionCallbacks,
    onFinish: () -> Unit,
) {
    val navController = rememberNavController()
    val backStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = backStackEntry?.destination?.route
    // Bundle.getInt gives 0 when the key is absent, so on main_codes this can be 0 rather than
    // null; the route check below keeps such a value from choosing the top bar.
    val codeId = backStackEntry?.arguments?.getInt("codeid")
    // Null when no reader code has that identifier; the search bar is then shown.
    val codeName = codeId?.let { id ->
        state.readerCodeStatuses.firstOrNull { it.readerCodeData.internalIdentifier == id }?.readerCodeData?.name
    }
    Scaffold(
        topBar = {
            if (currentRoute == "code_details/{codeid}" && codeName != null) {
                ParentCodeTopBar(codeName) { navController.navigateUp() }
            } else {
                SearchTopBar(
                    query,
                    callbacks::updateSearchQuery,
                    { callbacks.updateSearchQuery("") },
                    onFinish,
                )
            }
        },
    ) { padding ->
        Box(
            Modifier
                .fillMaxSize()
                .padding(padding)
                .consumeWindowInsets(padding)
        ) {
            // Both destinations share the same state and callbacks, so a selection made in either
            // list goes to the same view model dispatch.
            NavHost(navController = navController, startDestination = "main_codes") {
                composable("main_codes") {
                    MainCodesSelection(state, navController, callbacks)
                }
                // The codeid argument is declared as an Int, which matches the getInt read in this
                // composable; a segment that is not an integer does not match this route.
                composable(
                    "code_details/{codeid}",
                    arguments = listOf(navArgument("codeid") { type = NavType.IntType }),
                ) { entry ->
                    ChildCodeSelection(entry, state, callbacks, navController)
                }
            }
        }
    }
}

/**
 * Top bar with the search input as its title. The clear button empties the query; the back arrow
 * leaves the screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SearchTopBar(
    query: String,
    onQueryChanged: (String) -> Unit,
    onClearSearch: () -> Unit,
    onExitSearch: () -> Unit,
) {
    // Taken from the composition so the keyboard's search action can drop focus and hide the
    // keyboard.
    val focusManager = LocalFocusManager.current
    // Read before CoreUiTheme is applied, so the text, cursor and icon colours come from the
    // enclosing theme, while the bar's container colour below comes from CoreUiTheme's scheme.
    val contentColor = MaterialTheme.colorScheme.onPrimary
    CoreUiTheme {
        TopAppBar(
            title = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 4.dp)
                        .heightIn(min = 40.dp)
                        .padding(start = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weight gives the input all the row width left after the trailing clear
                    // or search icon.
                    Box(modifier = Modifier.weight(1f)) {
                        // The keyboard's search action only releases the focus; the list filters
                        // as the query changes.
                        FormInput.SearchInput(
                            value = query,
                            modifier = Modifier.fillMaxWidth(),
                            placeholder = stringResource(R.string.search_read_codes),
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                            keyboardActions = KeyboardActions(onSearch = { focusManager.clearFocus() }),
                            cursorBrush = SolidColor(contentColor),
                            textColor = contentColor,
                            placeholderColor = contentColor.copy(alpha = 0.7f),
                            onValueChange = onQueryChanged,
                        )
                    }
                    // With text present, the trailing slot is a clear button; with an empty query,
                    // a described search icon that takes no clicks replaces it.
                    if (query.isNotEmpty()) {
                        // 40 dp matches the row's minimum height, so swapping the icon does not
                        // change the bar's height.
                        IconButton(onClick = onClearSearch, modifier = Modifier.size(40.dp)) {
                            Icon(Icons.Default.Clear, contentDescription = null, tint = contentColor)
                        }
                    } else {
                        Icon(
                            Icons.Default.Search,
                            contentDescription = stringResource(R.string.search_read_codes),
                            modifier = Modifier.padding(start = 8.dp),
                            tint = contentColor
                        )
                    }
                }
            },
            navigationIcon = {
                IconButton(onClick = onExitSearch) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.primary,
                navigationIconContentColor = contentColor,
            ),
        )
    }
}

/**
 * Top bar over a parent code's child codes: the parent code's name and a back arrow.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ParentCodeTopBar(title: String, onBackPressed: () -> Unit) {
    CoreUiTheme {
        TopAppBar(
            title = { Text(title) },
            navigationIcon = {
                IconButton(
                    onClick = onBackPressed,
                    modifier = Modifier.semantics { contentDescription = "Navigate Back" }
                ) {
                    // The button's semantics above already describe this action, so the icon
                    // itself carries no description.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.primary,
                navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
                titleContentColor = MaterialTheme.colorScheme.onPrimary,
            ),
        )
    }
}
