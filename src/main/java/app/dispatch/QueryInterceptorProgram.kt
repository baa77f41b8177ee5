/*
 * Declares a bodiless class that takes all its members from d_2.
 */
package app.dispatch

import r1.d_2

class QueryInterceptorProgram : d_2
