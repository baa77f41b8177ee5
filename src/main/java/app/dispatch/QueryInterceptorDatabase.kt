/*
 * Declares a bodiless class that takes all its members from b_2.
 */
package app.dispatch

import r1.b_2

class QueryInterceptorDatabase : b_2
