/*
 * Shows every loaded country as a row with its name and calling code. Tapping a row returns that
 * country's name, area code and calling code as result extras and closes the screen.
 */
package com.platform.usercenter.country.ui

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.platform.usercenter.country.DefaultCountryLoader

/** The list of countries with their calling codes; picking one returns it to the caller. */
class CountryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The asset is read and parsed here on the main thread. If reading or parsing fails, the
        // list is empty and the screen shows no rows.
        val countries = DefaultCountryLoader.loadCountries()
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
            countries.map { "${it.name} ${it.mobilePrefix}" })
        list.setOnItemClickListener { _, _, position, _ ->
            val country = countries[position]
            setResult(RESULT_OK, Intent().putExtra(COUNTRY_NAME, country.name)
                .putExtra(COUNTRY_LANGUAGE, country.language)
                .putExtra(COUNTRY_CODE, country.mobilePrefix))
            finish()
        }
        setContentView(list)
    }

    companion object {
        const val COUNTRY_NAME = "COUNTRY_NAME"
        const val COUNTRY_LANGUAGE = "COUNTRY_LANGUAGE"
        const val COUNTRY_CODE = "COUNTRY_CODE"
    }
}
