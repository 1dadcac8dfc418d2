/*
 * Hosts a screen for browsing the database: it inflates the data-bound layout, binds a
 * DbViewViewModel to it, and sets up the toolbar and menu. Menu selections go to the view model's
 * onMenuClicked first, and ids it does not claim are handed on to onContextItemSelected.
 */
package com.norvezo.reader.screens.database

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norvezo.reader.BackgroundTaskActivity
import com.norvezo.reader.R
import com.norvezo.reader.databinding.ActivityDbViewBinding

class DbViewActivity : AppCompatActivity() {
    lateinit var vm: DbViewViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityDbViewBinding>(this, R.layout.activity_db_view)
        setSupportActionBar(findViewById(R.id.toolbar))
        BackgroundTaskActivity.setInsetsListener(findViewById(R.id.sv_db_view), false)

        // Taken from ViewModelProvider so the same view model survives configuration changes such
        // as rotation.
        vm = ViewModelProvider(this).get(DbViewViewModel::class.java)
        binding.viewModel = vm

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_db_view, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (vm.onMenuClicked(item.itemId)) return true

        // Reached only for ids that onMenuClicked returned false for, and the result of
        // onContextItemSelected is returned as is.
        return onContextItemSelected(item)
    }
}
