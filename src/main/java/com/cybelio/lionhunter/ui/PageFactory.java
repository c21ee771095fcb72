package com.cybelio.lionhunter.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import java.util.function.Supplier;

/**
 * Pages have no empty constructor, so a restored page is built again by its activity, which gives
 * it the listener or data that it needs.
 */
public class PageFactory extends FragmentFactory {
    private final Class<? extends Fragment> page;
    private final Supplier<Fragment> newPage;

    public PageFactory(Class<? extends Fragment> page, Supplier<Fragment> newPage) {
        this.page = page;
        this.newPage = newPage;
    }

    @NonNull
    @Override
    public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
        return className.equals(page.getName()) ?
                newPage.get() :
                super.instantiate(classLoader, className);
    }
}
