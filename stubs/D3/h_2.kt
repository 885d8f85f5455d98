// Stands in for kotlinx.coroutines.flow.FlowCollector (D3.h_2): the real interface.
package D3

import kotlinx.coroutines.flow.FlowCollector

interface h_2<T> : FlowCollector<T>
