// Stand-in for the consent SDK's form source: with no consent server it only says a form exists.
package s3;

public final class o_2 {
}
