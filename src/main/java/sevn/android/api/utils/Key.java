package sevn.android.api.utils;

/**
 * Marks a J2ME-style canvas that takes key codes; CatDisp declares the codes it uses itself.
 */
public interface Key
{
}
