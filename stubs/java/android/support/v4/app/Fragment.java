// Stand-in for the support library's Fragment: the served support-fragment lacks the members the app calls
// on this host, so it is the platform Fragment under the support name.
package android.support.v4.app;

public class Fragment extends android.app.Fragment
{
}
