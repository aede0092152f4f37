package app.inject;

/**
 * Base for ViewModelComponentImpl, whose getHiltViewModelMap() returns the name-to-provider map for the five view
 * models.
 */
public abstract class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
