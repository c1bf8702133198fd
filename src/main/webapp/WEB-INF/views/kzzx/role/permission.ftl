<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>角色权限</title></head>
<body><h1>角色权限</h1></body>
</html>
