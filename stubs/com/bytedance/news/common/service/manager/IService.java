// Stand-in for the service registry's IService marker: a type that ServiceManager can serve.
package com.bytedance.news.common.service.manager;

public interface IService {
}
