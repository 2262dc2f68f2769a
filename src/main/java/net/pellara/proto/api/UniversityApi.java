package net.pellara.proto.api;

import io.reactivex.r;

import java.util.List;

import net.pellara.proto.entity.DeleteGroupPostResponse;
import net.pellara.proto.entity.GroupPostInfoResponse;
import net.pellara.proto.entity.ListCityUniversityResponse;
import net.pellara.proto.entity.ListGroupPostResponse;
import net.pellara.proto.entity.ListUniversityDepartmentResponse;
import net.pellara.proto.entity.TopGroupPostRequest;
import net.pellara.proto.entity.TopGroupPostResponse;
import net.pellara.proto.entity.UnTopGroupPostRequest;
import net.pellara.proto.entity.UnTopGroupPostResponse;

import retrofit2.a.a;
import retrofit2.a.b;
import retrofit2.a.f;
import retrofit2.a.k;
import retrofit2.a.o;
import retrofit2.a.t;

public interface UniversityApi {

    @f(a = "v2/university/groupPost/list")
    @k(a = "Content-Type:application/json")
    r<ListGroupPostResponse> listGroupPosts(@t(a = "offset") Integer offset, @t(a = "size") Integer size, @t(a = "userId") String userId, @t(a = "groupId") String groupId, @t(a = "tid") String tid, @t(a = "types") List<Integer> types);

    @f(a = "v2/university/list")
    @k(a = "Content-Type:application/json")
    r<ListCityUniversityResponse> listCityUniversities(@t(a = "type") Integer type, @t(a = "kw") String kw, @t(a = "offset") Integer offset, @t(a = "size") Integer size);

    @f(a = "v2/university/department/list")
    @k(a = "Content-Type:application/json")
    r<ListUniversityDepartmentResponse> listUniversityDepartments(@t(a = "id") String id);

    @f(a = "v2/university/groupPost/info")
    @k(a = "Content-Type:application/json")
    r<GroupPostInfoResponse> getGroupPostInfo(@t(a = "postId") String postId, @t(a = "userId") String userId);

    @b(a = "v2/university/groupPost/delete")
    @k(a = "Content-Type:application/json")
    r<DeleteGroupPostResponse> deleteGroupPost(@t(a = "postId") String postId, @t(a = "userId") String userId, @t(a = "groupId") String groupId);

    @k(a = "Content-Type:application/json")
    @o(a = "v2/university/groupPost/top")
    r<TopGroupPostResponse> topGroupPost(@a TopGroupPostRequest request);


    @k(a = "Content-Type:application/json")
    @o(a = "v2/university/groupPost/untop")
    r<UnTopGroupPostResponse> untopGroupPost(@a UnTopGroupPostRequest request);

}
