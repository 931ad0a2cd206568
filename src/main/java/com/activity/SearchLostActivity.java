/*
 * Provides a search screen for lost-people entries. The search button sends the typed word to a
 * LostPeopleFragment embedded in the layout and reveals its view. Tapping the text field hides
 * that view again. The fragment is looked up by its container id on each click rather than kept in
 * a field.
 */
package com.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lf.app.App;
import com.lf.controler.tools.download.helper.LoadParam;

public class SearchLostActivity extends FragmentActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(App.layout("fp_activity_search_lost"));
		findViewById(App.id("lost_people_button_search")).setOnClickListener(this);
		findViewById(App.id("lost_people_edit_search")).setOnClickListener(this);
		findViewById(App.id("lost_people_button_back")).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == App.id("lost_people_button_search")){
			EditText editText = (EditText)findViewById(App.id("lost_people_edit_search"));
			// Empty input does nothing; otherwise the word goes out as the "word" load parameter
			// and the results view is made visible.
			String word = editText.getText().toString();
			if(word != null && !"".equals(word)){
				LoadParam param = new LoadParam();
				param.addParams("word", word);
				LostPeopleFragment fragment = (LostPeopleFragment)getSupportFragmentManager().findFragmentById(App.id("lost_people_layout_lost_people"));
				fragment.goToLoad(param);
				fragment.getView().setVisibility(View.VISIBLE);
				// Once a search starts, the soft keyboard is closed using the edit field's window
				// token.
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
			}
		}else if(v.getId() == App.id("lost_people_edit_search")){
			LostPeopleFragment fragment = (LostPeopleFragment)getSupportFragmentManager().findFragmentById(App.id("lost_people_layout_lost_people"));
			// Tapping the field to type again hides the previous results until the next search.
			if(fragment.getView().getVisibility() == View.VISIBLE){
				fragment.getView().setVisibility(View.GONE);
			}
		}else if(v.getId() == App.id("lost_people_button_back")){
			finish();
		}
	}

	
	
}
