package androidx.databinding;

/** Stand-in for the class the data-binding compiler generates in the app: it joins the app's mappers.
 * The app mapper joins the core, ads, purchase and base-adapter mappers. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new mini.tools.minecrafttextures.DataBinderMapperImpl());
    }
}
