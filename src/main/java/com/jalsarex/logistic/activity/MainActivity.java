/*
 * Keeps the pager and the bottom navigation in step both ways: choosing a navigation item moves
 * the pager to that page, and swiping the pager checks the item at the same position. The
 * fragments are made once and the adapter hands back those same instances.
 */
package com.jalsarex.logistic.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalsarex.logistic.R;
import com.jalsarex.logistic.databinding.MainActivtyBinding;
import com.jalsarex.logistic.fragment.ChartFragment;
import com.jalsarex.logistic.fragment.TripFragment;
import com.jalsarex.logistic.fragment.VehicleFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Pages trips, vehicles and the dashboard, switched by the bottom navigation.
 */
public class MainActivity extends AppCompatActivity {

    MainActivtyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivtyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        FirebaseAnalytics.getInstance(this);
        // The array order, trips at 0, vehicles at 1 and the dashboard at 2, has to match the
        // indices below and the order of the navigation menu, since onPageSelected checks the menu
        // item by position.
        final Fragment[] pages = {new TripFragment(), new VehicleFragment(), new ChartFragment()};
        // This adapter form tells each page setUserVisibleHint(true) when it is shown, which is when
        // the vehicle and dashboard pages load their data.
        binding.viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        // All pages keep their views, so a page shown straight from any other has its fields set.
        binding.viewpager.setOffscreenPageLimit(pages.length - 1);
        binding.bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Returning true lets the navigation show the tapped item as selected; an id not
                // listed returns false and leaves the selection as it was.
                switch (item.getItemId()) {
                    case R.id.nav_trips:
                        binding.viewpager.setCurrentItem(0);
                        return true;
                    case R.id.nav_vehicles:
                        binding.viewpager.setCurrentItem(1);
                        return true;
                    case R.id.nav_dashboard:
                        binding.viewpager.setCurrentItem(2);
                        return true;
                }
                return false;
            }
        });
        binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe does not pass through the navigation listener, so without this the
                // checked item would stay on the previous page.
                binding.bottomNavigation.getMenu().getItem(position).setChecked(true);
            }
        });
    }
}
