package app.inject;

/**
 * Base for ViewModelComponentImpl, whose a() returns the name-to-provider map for the five view
 * models.
 */
public abstract class ViewModelComponent implements e9.d_2, h9.d_2.b_2, k9.a_2 {
}
